/*
 * Holds an error message, a Throwable and string extras for later reporting; sendLog passes all
 * three to ScoopLog.logError. The single-argument constructors leave the other two fields null.
 */
package com.telvavan.android.scooputils.dataclass;

import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.ScoopLog;

import java.util.HashMap;
import java.util.Map;

public class ScoopErrorLog {


    @Nullable private Throwable error;
    @Nullable private HashMap<String, String> extras;
    @Nullable private String message;

    public ScoopErrorLog(@Nullable Throwable error) {
        this.error = error;
    }

    public ScoopErrorLog(@Nullable String message) {
        this.message = message;
    }

    public ScoopErrorLog(@Nullable String message, @Nullable Throwable error,
            @Nullable HashMap<String, ?> extras) {
        // Values of any type are kept as their String.valueOf text, as the log sends them.
        if (extras != null) {
            // A new map is built, so the caller's map is not stored. A null value becomes the text
            // "null": for example, {count=3, id=null} is kept as {count="3", id="null"}.
            this.extras = new HashMap<>();
            for (Map.Entry<String, ?> extra : extras.entrySet()) {
                this.extras.put(extra.getKey(), String.valueOf(extra.getValue()));
            }
        }
        this.error = error;
        this.message = message;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Nullable
    public HashMap<String, String> getExtras() {
        // Returns the stored map itself, so changes made through it show up in a later sendLog.
        return extras;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void sendLog() {
        ScoopLog.logError(message, error, extras);
    }
}
