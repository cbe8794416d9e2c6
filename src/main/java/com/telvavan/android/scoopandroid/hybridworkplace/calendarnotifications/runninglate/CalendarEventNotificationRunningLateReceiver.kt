/*
 * Turns a tapped running-late reply into a localized message and hands it, with the meeting's
 * external id, to CalendarEventForegroundService. getIntent builds the PendingIntent carrying
 * three extras: the external id, the reply enum as a Parcelable, and the analytics type name.
 * onReceive reads those same keys back, maps the reply to a string resource and starts the
 * service. It then sends an analytics event if the analytics extra is present, and finally clears
 * the extras.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.runninglate

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventForegroundService
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.MeetingNotificationAnalyticsType
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent

const val CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID =
    "CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID"
const val CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE =
    "CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE"
const val CALENDAR_EVENT_RUNNING_LATE_REPLY_ANALYTICS_STATE =
    "CALENDAR_EVENT_RUNNING_LATE_REPLY_ANALYTICS_STATE"

/**
 * Base request code; getIntent adds the reply's ordinal so each reply gets its own PendingIntent,
 * e.g. FIVE_MINUTES uses 2328.
 */
private const val REQUEST_CODE = 2327

/**
 * Receiver for notifying a meeting that the user is running late. Expects an Intent with the
 * event's external id and the chosen [RunningLateReply].
 */
class CalendarEventNotificationRunningLateReceiver : BroadcastReceiver() {

    /**
     * Null when the extra is missing; that null is copied into the service intent unchanged.
     */
    private fun getExternalEventId(intent: Intent): CharSequence? {
        return intent.getStringExtra(CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID)
    }

    private fun getMessageText(intent: Intent): RunningLateReply {
        val runningLateReplyText: RunningLateReply? =
            intent.getParcelableExtra(CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE)

        // A missing reply falls back to START_WITHOUT_ME, so this never returns null.
        return runningLateReplyText ?: RunningLateReply.START_WITHOUT_ME
    }

    /**
     * Helper method for sending analytics event.
     */
    private fun sendAnalyticsEvent(messageToSend: String, analyticsIdentifier: String?) {

        // Intents without the analytics extra send no event.
        if (analyticsIdentifier != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.runningLateMessageConfirm(
                    messageToSend,
                    analyticsIdentifier
                )
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored, while a null context with a non-null intent throws here.
        if (intent != null) {
            requireNotNull(context)

            val messageText = getMessageText(intent)

            // Exhaustive over the three enum values, so adding a reply requires a new string
            // branch here.
            val messageToSend = when (messageText) {
                RunningLateReply.TWO_MINUTES -> context.getString(R.string.running_late_2_min)
                RunningLateReply.FIVE_MINUTES -> context.getString(R.string.running_late_5_min)
                RunningLateReply.START_WITHOUT_ME -> context.getString(
                    R.string.running_late_start_without_me
                )
            }

            val bgServiceIntent = Intent(
                ScoopApplication.getContext(),
                CalendarEventForegroundService::class.java
            )
            bgServiceIntent.action = "ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE"
            // The service intent carries the resolved text, not the enum, under the same key the
            // Parcelable reply used.
            bgServiceIntent.putExtra(
                CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE,
                messageToSend
            )
            bgServiceIntent.putExtra(
                CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID,
                getExternalEventId(intent)
            )

            // From API 26 a service started from the background must be started as a foreground
            // service; older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(
                    ScoopApplication.getContext(),
                    bgServiceIntent
                )
            } else {
                ScoopApplication.getContext().startService(bgServiceIntent)
            }

            sendAnalyticsEvent(
                messageToSend,
                intent.getStringExtra(CALENDAR_EVENT_RUNNING_LATE_REPLY_ANALYTICS_STATE)
            )

            intent.extras?.clear()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(
            context: Context,
            externalEventId: String,
            runningLateReplyState: RunningLateReply,
            meetingNotificationAnalyticsType: MeetingNotificationAnalyticsType,
        ): PendingIntent? {
            val runningLateReceiver =
                Intent(context, CalendarEventNotificationRunningLateReceiver::class.java)
            runningLateReceiver.putExtra(
                CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID,
                externalEventId
            )
            // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
            // getMessageText.
            runningLateReceiver.putExtra(
                CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE,
                runningLateReplyState as Parcelable
            )
            // Stored as the enum's name string, which sendAnalyticsEvent forwards unchanged.
            runningLateReceiver.putExtra(
                CALENDAR_EVENT_RUNNING_LATE_REPLY_ANALYTICS_STATE,
                meetingNotificationAnalyticsType.name
            )

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a
            // newer external id overwrites an older one for the same reply. FLAG_ONE_SHOT lets it
            // fire only once.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE + runningLateReplyState.ordinal,
                runningLateReceiver,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
