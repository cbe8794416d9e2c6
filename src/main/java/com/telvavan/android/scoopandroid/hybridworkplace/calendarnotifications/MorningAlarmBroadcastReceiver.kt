package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

/**
 * Used for Friday after 7 AM: Friday 9 AM plus 3 days gives Monday 7 AM.
 */
private const val DAYS_BETWEEN_FRIDAY_AND_MONDAY = 3
/**
 * Saturday plus 2 days gives Monday. Sunday uses the default of 1 day.
 */
private const val DAYS_BETWEEN_SATURDAY_AND_MONDAY = 2
private const val HOUR_SEVEN = 7
/**
 * Upper bound of the jitter, and it is inclusive.
 */
private const val THREE_MINUTES_IN_MILLISECONDS = 180000L

class MorningAlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        ScoopLog.logInfo("MorningAlarmBroadcastReceiver onReceive alarm")
        // Cancels any pending run of the worker before queuing an immediate one.
        CalendarEventMorningWorker.cancelThisWorker()
        CalendarEventMorningWorker.scheduleForImmediateExecution()
    }

    companion object {
        /**
         * Scheduling and cancelling must both use this code and the same receiver, or cancel will
         * not match the pending alarm.
         */
        private const val REQUEST_CODE = 209390

        /**
         * Gets the time, in milliseconds, from now until the next 7 AM in the user's timezone, to
         * kick off the worker to plan out that day's calendar notifications.
         *
         * If it's currently past 7 AM in the user's timezone, use 7 AM on the next day. If it's
         * the weekend or it's currently Friday past 7 AM, set the alarm for 7 AM on Monday.
         */
        private fun getEpochMilliInFuture(): Long {
            // Computed on the device's local wall clock, so 7 AM means local time.
            val now = DateUtils.now().atZone(ZoneId.systemDefault())

            val currentDateTime = now.toLocalDateTime()

            val alarmTimeToday = currentDateTime
                .withHour(HOUR_SEVEN)
                .withMinute(0)
                .withSecond(0)

            // Saturday and Sunday always move forward, even before 7 AM. Exactly 7:00 today is not
            // "before", so it stays today.
            val alarmTimeInFuture = if (alarmTimeToday.isBefore(currentDateTime) ||
                alarmTimeToday.dayOfWeek == DayOfWeek.SATURDAY ||
                alarmTimeToday.dayOfWeek == DayOfWeek.SUNDAY
            ) {
                // If the time for the alarm today has already passed, schedule one for the next
                // business day. Depending on the day it is now, we'll need to advance 1-3 days.
                val daysToAdd = when (alarmTimeToday.dayOfWeek) {
                    DayOfWeek.FRIDAY -> DAYS_BETWEEN_FRIDAY_AND_MONDAY
                    DayOfWeek.SATURDAY -> DAYS_BETWEEN_SATURDAY_AND_MONDAY
                    else -> 1
                }
                alarmTimeToday.plus(daysToAdd.toLong(), ChronoUnit.DAYS)
            } else {
                // Otherwise, schedule one for the rest of today
                alarmTimeToday
            }

            // Returns a delay from now, not an epoch time. The caller adds it to the current epoch
            // milliseconds.
            return Duration.between(currentDateTime, alarmTimeInFuture).toMillis()
        }

        /**
         * Get a random, non-negative offset of up to three minutes to use when scheduling the next alarm
         */
        private fun getJitter(): Long {
            // The inclusive range gives 0 to 180000 ms.
            return (0..THREE_MINUTES_IN_MILLISECONDS).random()
        }

        private fun logTimeWorkerScheduled(alarmTimeEpochMilli: Long) {
            val alarmTime = DateUtils.getLocalDateTimeFromEpochMilli(alarmTimeEpochMilli)
            Log.d("MorningAlarmBroadcastReceiver", "Scheduling next alarm for $alarmTime")
            // Stored as a decimal string of epoch milliseconds.
            CalendarEventSharedPrefsUtil.updateMorningWorkerScheduledTime(
                ScoopApplication.getContext(),
                alarmTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toString()
            )
        }

        /**
         * Cancel any previously-scheduled alarm to plan calendar notifications
         */
        @JvmStatic
        fun cancelNextAlarm(context: Context) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val alarmIntent = Intent(context, MorningAlarmBroadcastReceiver::class.java)
            // The PendingIntent matches by request code and target component. Extras are not
            // compared.
            alarmManager.cancel(PendingIntent.getBroadcast(context, REQUEST_CODE,
                alarmIntent, PendingIntent.FLAG_IMMUTABLE))
        }

        /**
         * Schedule the next alarm to replan out the calendar event notifications. See
         * [getEpochMilliInFuture] for logic on how that time is calculated.
         */
        fun scheduleAlarmFor7AM(context: Context) {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val canScheduleExactAlarms = CalendarEventNotificationAlarmsUtil.canScheduleExactAlarms(
                alarmManager
            )
            val hasNotificationPermission = CalendarEventNotificationAlarmsUtil.hasNotificationPermission(ScoopApplication.getContext())

            // If the device does not have permission to either schedule alarms or show notifications
            // the alarm will not be scheduled
            if (canScheduleExactAlarms && hasNotificationPermission) {
                // Cancel any other pre-scheduled worker
                cancelNextAlarm(context)

                // Same request code and target as in cancelNextAlarm, so this alarm replaces any
                // earlier one.
                val intent = Intent(context, MorningAlarmBroadcastReceiver::class.java)
                val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE,
                    intent, PendingIntent.FLAG_IMMUTABLE)

                // Pick a random offset up to THREE_MINUTES_IN_MILLISECONDS after the hour
                val jitter = getJitter()

                // Example: Thursday 8 AM gives a delay of about 23 h. Adding up to 3 min of jitter
                // makes it fire Friday between 7:00 and 7:03.
                val timeInTheFutureToAlertInMilli = getEpochMilliInFuture()
                // Add jitter to alarm time to add some natural randomness
                val alarmEpochMilli = DateUtils.now().toEpochMilli() + timeInTheFutureToAlertInMilli + jitter

                // One-shot alarm that wakes the device and fires during Doze. Nothing here repeats
                // it.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, alarmEpochMilli, pendingIntent
                )

                logTimeWorkerScheduled(alarmEpochMilli)

            } else {
                ScoopLog.logWarn("Cannot schedule exact alarms on this device")

                // Track which permission they're missing.
                val reason = when {
                    // Checked first, so the later branches know exactly one permission is missing.
                    !canScheduleExactAlarms && !hasNotificationPermission -> "both"
                    !hasNotificationPermission -> "notification_permission"
                    else -> "alarm_permission"
                }
                ScoopAnalytics
                    .getInstance()
                    .sendTrackEvent(
                        TrackEvent
                            .workplacePlannerAction
                            .viewAction
                            .meetingNotificationsLackingPermissions(reason)
                    )
            }
        }
    }
}
