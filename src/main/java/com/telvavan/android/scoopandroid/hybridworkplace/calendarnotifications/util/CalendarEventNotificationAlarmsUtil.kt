/*
 * Schedules one reminder alarm fifteen minutes before an upcoming calendar event of the day.
 * setAlarmForUpcomingEvent is the entry point: it cancels any pending alarm, asks
 * CalendarEventsUtil for the next event, parses its ISO start time in the system default zone and
 * passes it to setStandardEventAlarm, which registers the alarm through
 * CalendarEventAlarmBroadcastReceiver. The two permission helpers let callers check exact-alarm
 * and notification permission before scheduling.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import android.app.AlarmManager
import android.content.Context
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventAlarmBroadcastReceiver
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.NotificationPermissionUtil
import com.telvavan.android.scooputils.ScheduleAlarmPermissionUtil
import com.telvavan.android.scooputils.ScoopLog
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.ArrayList

/**
 * Lead time in minutes between the alarm and the meeting start.
 */
const val FIFTEEN_MINUTES = 15L

object CalendarEventNotificationAlarmsUtil {

    /**
     * Returns the next event today that is more than 15 minutes away, paired with whether
     * there is a first event today that is not in the past.
     */
    private fun getStartTimeForNextCalendarEvent(
        calendarEvents: ArrayList<CalendarEventDomainModel>
    ): Pair<CalendarEventDomainModel, Boolean>? {
        // Computed on every call, though the caller reads only the event half of the pair.
        val isFirstEventNotInThePast =
            CalendarEventsUtil.getFirstEventTodayIfNotInPast(calendarEvents) != null
        return CalendarEventsUtil
            .getNextEventTodayThatIsMoreThan15MinAway(calendarEvents)
            ?.let { Pair(it, isFirstEventNotInThePast) }
    }

    private fun setStandardEventAlarm(startTime: LocalDateTime, context: Context) {
        val currentTimeZonedDateTime = DateUtils.zonedDateTime(Instant.now(), DateUtils.getPhoneTimeZone())
        val meetingAlarmTime = startTime.minusMinutes(FIFTEEN_MINUTES)
        // The check is on the start time, not the alarm time. A meeting at 10:00 gets an alarm at
        // 09:45, and a past meeting gets none.
        if (startTime.isAfter(currentTimeZonedDateTime.toLocalDateTime())) {
            ScoopLog.logInfo("CalendarEventNotification: Setting alarm for $meetingAlarmTime")

            // Cancelling first leaves at most one pending alarm from this path.
            CalendarEventAlarmBroadcastReceiver.cancelNextAlarm(context)
            CalendarEventAlarmBroadcastReceiver.setAlarmAtTime(
                context,
                meetingAlarmTime
            )
        }
    }

    fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        return ScheduleAlarmPermissionUtil.canScheduleExactAlarms(alarmManager)
    }

    fun hasNotificationPermission(context: Context): Boolean {
        return NotificationPermissionUtil.isNotificationPermissionGranted(context)
    }

    /**
     * Finds the time that the next notification should fire and sets the corresponding broadcast
     */
    fun setAlarmForUpcomingEvent(
        events: ArrayList<CalendarEventDomainModel>,
        context: Context
    ) {
        // This runs before the search, so when no event qualifies, any earlier alarm is still
        // removed and nothing replaces it.
        CalendarEventAlarmBroadcastReceiver.cancelNextAlarm(context)
        getStartTimeForNextCalendarEvent(events)?.first?.startDateTime
            ?.let {
                // The ISO string is read in the device's default zone, then compared with the
                // current time taken in the phone time zone.
                setStandardEventAlarm(
                    DateUtils.getLocalDateTimeFromIsoDate(it, ZoneId.systemDefault().id),
                    context
                )
            }
    }
}
