// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging), which
// Maven Central does not serve. A plain Service with the two callbacks the app overrides; nothing
// delivers pushes here, so a message or new token reaches a subclass only when called directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {

    /**
     * Called for each data message.
     */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /**
     * Called when the device's token changes.
     */
    public void onNewToken(@NonNull String token) {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
