package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Constants used for the calendar event morning notification DeleteReceiver
 */
private const val REQUEST_CODE = 43204
/**
 * onReceive filters on this action and getDeleteIntent sets it, so the two must stay identical.
 */
private const val DELETE_ACTION = "morning_notification_cancelled"

/**
 * Broadcast receiver that handles the deletion of a calendar event morning notification.
 * This receiver is triggered when the user dismisses the notification, and it logs an info message
 * to indicate that the user has dismissed the morning notification and sends a dismiss event.
 */
internal class CalendarEventMorningNotificationDeleteReceiver : BroadcastReceiver() {

    /**
     * Called when the broadcast is received. Checks if the intent's action matches
     * the DELETE_ACTION defined for this receiver. If it does, logs an info message
     * and sends a dismiss analytics event.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent being received.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action == DELETE_ACTION) {
            ScoopLog.logInfo("User dismissed morning notification")
            // No event id is available for the morning notification, so the second argument is
            // left empty.
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.notificationDismiss(
                    "morning_notification", ""
                )
            )
        }
    }

    companion object {
        /**
         * Creates a PendingIntent for deleting the calendar event morning notification.
         * This PendingIntent is used to trigger the receiver when the notification is deleted.
         *
         * @param context The context in which the PendingIntent is created.
         * @return A PendingIntent for deleting the calendar event morning notification.
         */
        fun getDeleteIntent(context: Context): PendingIntent? {
            val deleteIntent = Intent(context, CalendarEventMorningNotificationDeleteReceiver::class.java)
            deleteIntent.action = DELETE_ACTION
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code and
            // intent, so only the newest one fires. FLAG_IMMUTABLE stops the holder from changing
            // the intent, and Android 12 and later require a mutability flag.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                deleteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
