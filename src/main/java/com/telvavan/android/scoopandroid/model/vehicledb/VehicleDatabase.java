/*
 * Reads a catalogue of vehicle makes and models from a packaged SQLite database and serves it both
 * as a filterable list adapter and as single lookups. Every query shares one SELECT that joins
 * makes to cars and exposes _id, makeName, modelName, carYears and fullName, which is the make and
 * model joined by a space. resultFromCursor turns a row into a VehicleDBResult. The adapter starts
 * with no cursor and only gets rows when its filter runs, which calls getCars with the typed text.
 */
package com.telvavan.android.scoopandroid.model.vehicledb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class VehicleDatabase extends SQLiteAssetHelper {

    /**
     * This name and version are handed to SQLiteAssetHelper, which opens the database packaged in
     * the app's assets.
     */
    private static final String DATABASE_NAME = "cars.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Kept for the inner adapter, which needs it in its constructor and to reach the input method
     * service.
     */
    private final Context context;

    public VehicleDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Matches substrings of fullName with % on both sides, so "civ" becomes "%civ%" and matches
     * any full name containing civ. The text is a bound argument. Rows come sorted by fullName
     * descending, and the cursor is left on the first row even when there are none.
     */
    private Cursor getCars(String queryString) {
        SQLiteDatabase db = getReadableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append(dbResultSelectFromString())
                .append("WHERE fullName LIKE ? ORDER BY fullName DESC");
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{'%' + queryString + '%'});
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Moves the caller's cursor, so later reads on it see this position.
     */
    public static VehicleDBResult getResult(Cursor cursor, int position) {
        cursor.moveToPosition(position);
        return resultFromCursor(cursor);
    }

    private static VehicleDBResult resultFromCursor(Cursor cursor) {
        VehicleDBResult result = new VehicleDBResult();

        // carYears is stored as one comma-separated string, so "2018,2019" becomes the array
        // ["2018", "2019"]. getColumnIndexOrThrow throws if a column is absent.
        String yearsString = cursor.getString(cursor.getColumnIndexOrThrow("carYears"));

        result.setYears(yearsString.split(","));
        result.setMake(cursor.getString(cursor.getColumnIndexOrThrow("makeName")));
        result.setModel(cursor.getString(cursor.getColumnIndexOrThrow("modelName")));
        return result;
    }

    public CursorAdapter getAdapter() {
        return new VehicleAdapter();
    }

    /**
     * Matches both names exactly. No rows gives null, and several rows give only the first.
     */
    public VehicleDBResult getResultForMakeModel(String make, String model) {
        SQLiteDatabase db = getReadableDatabase();
        StringBuilder sql = new StringBuilder();
        sql.append(dbResultSelectFromString())
                .append("WHERE makeName=? AND modelName=?");
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{make, model});

        if (cursor.getCount() == 0)
            return null;
        else {
            cursor.moveToFirst();
            return resultFromCursor(cursor);
        }
    }

    /**
     * CursorAdapter needs a column named _id, hence the alias of makes.id. The trailing space lets
     * a WHERE clause be appended directly.
     */
    private String dbResultSelectFromString() {
        return "SELECT makes.id as _id, makes.name as makeName, cars.name as modelName, cars.years as carYears, (makes.name || ' ' || cars.name) as fullName FROM makes JOIN cars ON makes.id = cars.make_id ";
    }

    public class VehicleAdapter extends CursorAdapter implements View.OnClickListener {

        /**
         * Starts with a null cursor and flags 0. Rows arrive only through filtering via
         * runQueryOnBackgroundThread.
         */
        public VehicleAdapter() {
            super(context, null, 0);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            TextView textView = (TextView) view;
            int index = cursor.getColumnIndexOrThrow("fullName");
            String car = cursor.getString(index);
            textView.setText(car);
        }

        /**
         * android.R.layout.simple_list_item_1 has a TextView as its root, which bindView relies on
         * when it casts the view.
         */
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return inflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        /**
         * Toggles the soft keyboard on any click the adapter is registered for.
         */
        @Override
        public void onClick(View v) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, 0);
        }

        /**
         * A null constraint is replaced by a fixed string so the LIKE query still runs. The query
         * then matches only full names that contain that string.
         */
        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
            String filterString = constraint != null ? constraint.toString() : "@@@@";
            return getCars(filterString);
        }

        /**
         * Gives the full name as the text for a chosen row.
         */
        @Override
        public String convertToString(Cursor cursor) {
            int index = cursor.getColumnIndexOrThrow("fullName");
            return cursor.getString(index);
        }
    }
}
