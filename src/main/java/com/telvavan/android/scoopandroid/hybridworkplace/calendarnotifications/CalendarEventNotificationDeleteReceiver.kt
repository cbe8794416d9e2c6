package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Constants used for the calendar event notification DeleteReceiver
 */
private const val REQUEST_CODE = 4909
/**
 * onReceive filters on this action and getDeleteIntent sets it, so the two must stay identical.
 */
private const val DELETE_ACTION = "calendar_notification_cancelled"
private const val ANALYTICS_IDENTIFIER = "analytics_identifier"
private const val EVENT_ID = "event_id"

/**
 * Broadcast receiver that handles the deletion of a calendar event notification.
 * This receiver is triggered when the user dismisses the notification, and it logs an info message
 * to indicate that the user has dismissed the notification, stops the foreground service
 * and sends a dismiss event.
 */
internal class CalendarEventNotificationDeleteReceiver : BroadcastReceiver() {

    /**
     * Called when the broadcast is received. Checks if the intent's action matches
     * the DELETE_ACTION defined for this receiver. If it does, logs an info message,
     * stops the foreground service and sends a dismiss analytics event.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent being received, containing the action to be performed.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DELETE_ACTION) {
            ScoopLog.logInfo("User dismissed meeting notification")
            // Without a context the service cannot be told to stop, but the dismiss event is still
            // sent.
            context?.let {
                val serviceIntent =
                    Intent(it, CalendarEventForegroundService::class.java).apply {
                        // The stop request goes through startService as a command carrying this
                        // action string, so the service must handle this exact string.
                        action = "ACTION_STOP_FOREGROUND_SERVICE"
                    }
                it.startService(serviceIntent)
            }

            // Missing or null extras become empty strings, because getDeleteIntent accepts null
            // values.
            val event = intent?.getStringExtra(ANALYTICS_IDENTIFIER) ?: ""
            val eventId = intent?.getStringExtra(EVENT_ID) ?: ""
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.notificationDismiss(
                    event,
                    eventId
                )
            )
        }
    }

    companion object {
        /**
         * Creates a PendingIntent for deleting the calendar event notification.
         * This PendingIntent is used to trigger the receiver when the notification is deleted.
         *
         * @param context The context in which the PendingIntent is created.
         * @return A PendingIntent for deleting the calendar event notification.
         */
        fun getDeleteIntent(context: Context, analyticsIdentifier: String?, eventId: String?): PendingIntent? {
            val deleteIntent = Intent(context, CalendarEventNotificationDeleteReceiver::class.java)
            deleteIntent.action = DELETE_ACTION
            deleteIntent.putExtra(ANALYTICS_IDENTIFIER, analyticsIdentifier)
            deleteIntent.putExtra(EVENT_ID, eventId)

            // Extras do not distinguish PendingIntents, so with one shared request code each call
            // cancels the previous one. Only the latest notification's delete intent stays live,
            // with its own extras.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                deleteIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
