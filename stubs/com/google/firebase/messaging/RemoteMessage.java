// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging), which Maven
// Central does not serve. Only the members the app calls: a message is built from the Bundle of a
// push, and its data are the Bundle's string entries other than the FCM keys.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The message's data payload: every string entry except the keys FCM itself adds ("from",
     * "message_type", "collapse_key" and those starting with "google." or "gcm.").
     */
    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }
}
