// Stand-in for com.yalantis.ucrop.util.FileUtils (uCrop), which Maven Central does not serve.
// Only getDataColumn, which the app calls: a ContentResolver query for the _data (file path)
// column of a content Uri.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * The file path in the _data column of the first row the query returns, or null when there is
     * no row or the provider has no such column.
     *
     * @param selection     the WHERE clause, with ? for each of selectionArgs, or null
     * @param selectionArgs the values for the ? of selection, or null
     */
    @Nullable
    public static String getDataColumn(Context context, @NonNull Uri uri,
            @Nullable String selection, @Nullable String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "getDataColumn: _data", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
