// Stand-in for com.yalantis.ucrop.util.BitmapLoadUtils (uCrop), which Maven Central does not
// serve. Only the quiet close the app calls.
package com.yalantis.ucrop.util;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class BitmapLoadUtils {

    /**
     * Closes the stream if there is one; an error on closing is ignored.
     */
    public static void close(@Nullable Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // The stream is done with either way.
            }
        }
    }
}
