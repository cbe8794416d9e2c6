/*
 * Handles incoming Firebase messages. It reads a message text and an optional JSON extra holding a
 * type, then shows a notification for any non-empty message unless the type is the attendance
 * reminder. For the location tracking type it also posts an in-progress notification. Every
 * notification uses the same id, so each new one replaces the one shown before. New tokens are
 * forwarded to the account manager.
 */
package com.telvavan.android.scoopandroid.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.NotificationUtils;
import com.telvavan.android.scooputils.ScoopLog;

public class ScoopFCMListenerService extends FirebaseMessagingService {
    private static final String TAG = "ScoopFCMListenerService";

    private static final String MESSAGE_KEY = "message";
    private static final String EXTRA_KEY = "extra";

    private static final String LOCATION_TRACKING_KEY = "start_location_tracking";
    public static final String WORK_ATTENDANCE_REMINDER_KEY = "work_attendance_reminder";

    /**
     * NotificationManager.notify replaces an existing notification that has the same id, so only
     * one notification from this service is visible at a time.
     */
    private static final int NOTIFICATION_ID_1 = 1;

    /**
     * Only posts the in-progress notification and logs the request; nothing else is started here.
     */
    private void attemptToGetMatchAndStartLocationTracking() {
        // Show were getting your match notification
        sendNotification(getApplicationContext().getString(R.string.in_progress_notification_description), null, NOTIFICATION_ID_1);
        ScoopLog.logInfo("Location Tracking Requested By Push");
    }

    private void sendNotification(String message,
                                  @Nullable String type,
                                  int notificationId) {
        Notification notification = NotificationUtils.getFCMNotification(this,
                message,
                type);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // getSystemService can return null; the notification is then dropped after an error is
        // logged.
        if (notificationManager == null) {
            ScoopLog.logError("Notification manager is null.");
            return;
        }

        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Null when the data has no message key; TextUtils.isEmpty below treats null and "" alike.
        String message = remoteMessage.getData().get(MESSAGE_KEY);

        // Get the type of event so we can track it.
        String type = null;
        if (remoteMessage.getData().get(EXTRA_KEY) != null) {
            // Gson parses the extra into PushNotificationExtra and reads its type field, which
            // stays null when the JSON has no "type" key; malformed JSON makes fromJson throw.
            type = new Gson().fromJson(remoteMessage.getData().get(EXTRA_KEY), PushNotificationExtra.class)
                    .getType();
        }

        // A location tracking push with text gets this notification and then the in-progress one,
        // which replaces it because both use the same id.
        if (!TextUtils.isEmpty(message)) {
            // The attendance reminder is a silent push.
            if (type != null && type.equals(WORK_ATTENDANCE_REMINDER_KEY)) {
                // Do not show a notification for silent attendance pushes.
            } else {
                sendNotification(message,
                        type,
                        NOTIFICATION_ID_1);
            }
        }

        // Checked apart from the message, so a location tracking push with no text still posts the
        // in-progress notification.
        if (type != null && type.equals(LOCATION_TRACKING_KEY)) {
            attemptToGetMatchAndStartLocationTracking();
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // Forward the token refresh to our AccountManager.
        AccountManager.Instance.getDeviceTokenAndUpdatePush();
    }

    /**
     * Target type for Gson, which fills the type field by reflection from the extra's "type" key.
     */
    public class PushNotificationExtra {
        private String type;

        private PushNotificationExtra() {}

        public String getType() {
            return type;
        }
    }
}
