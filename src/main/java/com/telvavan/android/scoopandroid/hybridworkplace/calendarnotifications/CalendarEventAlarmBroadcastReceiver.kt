package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil
import com.telvavan.android.scooputils.ScoopLog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * A [BroadcastReceiver] that receives [Intent]s indicating that the [AlarmManager] has run a specified [PendingIntent].
 * This broadcast receiver is used to start the foreground service that will be used to show notifications.
 */
public class CalendarEventAlarmBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        ScoopLog.logInfo("CalendarEventAlarmBroadcastReceiver onReceive alarm")
        // Uses the application context because the receiver's context parameter may be null.
        val startIntent = Intent(
            ScoopApplication.getContext(),
            CalendarEventForegroundService::class.java
        )
        startIntent.action = ACTION_START_FOREGROUND_SERVICE
        // From API 26 a background start must use startForegroundService. The service then has to
        // call startForeground promptly, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ScoopApplication.getContext().startForegroundService(startIntent)
        } else {
            ScoopApplication.getContext().startService(startIntent)
        }
    }

    companion object {
        private const val REQUEST_CODE = 989

        /**
         * Set the next check for calendar events at [alarmTime].
         *
         * @param context The context triggering the check for calendar events.
         * @param alarmTime A [LocalDateTime] marking when the next check for calendar events should happen.
         */
        fun setAlarmAtTime(
            context: Context,
            alarmTime: LocalDateTime
        ) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Both exact-alarm ability and notification permission are required. Without either,
            // nothing is scheduled and no time is stored.
            if (!CalendarEventNotificationAlarmsUtil.canScheduleExactAlarms(alarmManager) || !CalendarEventNotificationAlarmsUtil.hasNotificationPermission(context)) {
                // If we don't have permission or can't schedule an exact alarm time, we shouldn't schedule the calendar notifications since they require an exact time
                ScoopLog.logWarn("Cannot schedule exact alarms on this device")
                return
            }

            // The request code and target intent match cancelNextAlarm, so both resolve to the
            // same PendingIntent. Setting a new alarm replaces the pending one, and cancel removes
            // it.
            val intent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                Intent(context, CalendarEventAlarmBroadcastReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            // The local time is read in the device's zone at scheduling time. If the zone changes
            // later, the alarm still fires at this instant.
            val zonedAlarmTime = alarmTime.atZone(ZoneId.systemDefault())

            // RTC_WAKEUP with allow-while-idle fires at wall-clock time even when the device is
            // asleep or dozing.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                zonedAlarmTime.toInstant().toEpochMilli(),
                intent
            )

            // The stored value is epoch milliseconds as a string, for example "1700000000000". It
            // is the same instant handed to AlarmManager.
            CalendarEventSharedPrefsUtil.updateCalendarEventNotificationScheduledTime(
                context,
                zonedAlarmTime.toInstant().toEpochMilli().toString()
            )
        }

        /**
         * Cancels the next calendar check.
         *
         * @param context The context triggering the check.
         */
        fun cancelNextAlarm(context: Context) {
            val alarmManager = context.getSystemService(
                Context.ALARM_SERVICE
            ) as AlarmManager

            alarmManager.cancel(
                PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE,
                    Intent(context, CalendarEventAlarmBroadcastReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
