// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which Maven
// Central does not serve. Only the members the app calls, without any network: the token is made
// on this device once per install and kept in the app's shared preferences until deleted.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFERENCES_NAME = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";

    private final SharedPreferences preferences;

    private FirebaseMessaging(@NonNull Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance of the default FirebaseApp, which must have been initialized.
     */
    @NonNull
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /**
     * The kept token, or a new one made and kept when there is none yet.
     */
    @NonNull
    public synchronized Task<String> getToken() {
        String token = preferences.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(TOKEN_KEY, token).apply();
        }
        return Tasks.forResult(token);
    }

    /**
     * Forgets the kept token; the next getToken makes a new one.
     */
    @NonNull
    public synchronized Task<Void> deleteToken() {
        preferences.edit().remove(TOKEN_KEY).apply();
        return Tasks.forResult(null);
    }
}
