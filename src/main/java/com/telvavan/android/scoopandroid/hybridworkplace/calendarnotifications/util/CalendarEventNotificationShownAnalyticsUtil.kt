/*
 * Tracks the day's meetings in shared preferences with a per-meeting flag for whether its
 * notification was shown, and reports the shown share to Firebase Performance when the day
 * changes. updateCalendarEventNotificationMeetings is the daily entry point: it compares the day
 * of year of the stored list with that of the incoming meetings. On a change it sends a trace for
 * the stored list and clears it. It then rebuilds the list from meetings kept by
 * CalendarEventsUtil.filterEventsWithOneAttendee, carrying each earlier shown flag over by
 * externalId. updateCalendarEventNotificationMeetingForEvent sets the flag for a single stored
 * meeting.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.reflect.TypeToken
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import org.threeten.bp.ZoneId
import java.lang.reflect.Type
import java.util.ArrayList

private const val TWENTY_FIVE = 25.0
private const val FIFTY = 50.0
private const val SEVENTY_FIVE = 75.0
private const val NINETY_FIVE = 95.0
private const val ONE_HUNDRED = 100.0

object CalendarEventNotificationShownAnalyticsUtil {

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson needs
     * to read a list of stored meetings.
     */
    val type = object : TypeToken<List<CalendarEventForSharedPrefs>>() {}.type

    private fun attributeForMeetingsShown(
        trace: Trace,
        meetings: List<CalendarEventForSharedPrefs>
    ) {
        // For example, 3 of 4 meetings shown gives 3.0 / 4 * 100 = 75.0. An empty list gives 0.0 /
        // 0, which is NaN, so no range below matches and no attribute is put.
        val percentageShown = meetings.count { it.wasNotificationShown }
            .toDouble() / meetings.size * ONE_HUNDRED
        // Neighbouring ranges share their endpoints and the first match wins, so exactly 25.0
        // falls in "0-25" and 75.0 falls in "50-75".
        when (percentageShown) {
            in 0.0..TWENTY_FIVE -> {
                trace.putAttribute("percentage_bucket", "0-25")
            }
            in TWENTY_FIVE..FIFTY -> {
                trace.putAttribute("percentage_bucket", "25-50")
            }
            in FIFTY..SEVENTY_FIVE -> {
                trace.putAttribute("percentage_bucket", "50-75")
            }
            in SEVENTY_FIVE..NINETY_FIVE -> {
                trace.putAttribute("percentage_bucket", "75-95")
            }
            in NINETY_FIVE..ONE_HUNDRED -> {
                trace.putAttribute("percentage_bucket", "95-100")
            }
        }
    }

    private fun sendEventsForPreviousDay(context: Context) {
        CalendarEventSharedPrefsUtil.getCalendarEventNotificationMeetings(context)
            ?.let { meetings ->
                val trace = FirebasePerformance.getInstance()
                    .newTrace("metric_calendar_event_notification_shown_success_rate")
                // The attribute is put while the trace is running, between start and stop.
                trace.start()
                attributeForMeetingsShown(trace, meetings)
                trace.stop()
                // Clearing after the report means each stored day is sent once. A later call with
                // no stored list does nothing.
                CalendarEventSharedPrefsUtil.removeCalendarEventNotificationMeetings(context)
            }
    }

    private fun updateCalendarEventNotificationMeetingsForCurrentDay(
        meetings: ArrayList<CalendarEventDomainModel>,
        context: Context
    ) {
        val previousMeetings = CalendarEventSharedPrefsUtil
            .getCalendarEventNotificationMeetings(context)
        val meetingsShownMap: MutableMap<String, Boolean> = mutableMapOf()
        previousMeetings
            ?.forEach {
                // If an externalId appears more than once, the first stored entry's flag is kept.
                if (meetingsShownMap[it.externalId] == null) {
                    meetingsShownMap[it.externalId] = it.wasNotificationShown
                }
            }

        val meetingsForSharedPrefs = CalendarEventsUtil
            .filterEventsWithOneAttendee(meetings)
            .map {
                CalendarEventForSharedPrefs(
                    it.startDateTime,
                    it.externalId,
                    meetingsShownMap[it.externalId] ?: false
                )
            }
        CalendarEventSharedPrefsUtil
            .updateCalendarEventNotificationMeetings(
                context,
                meetingsForSharedPrefs as ArrayList<CalendarEventForSharedPrefs>
            )
    }

    fun updateCalendarEventNotificationMeetingForEvent(
        externalEventId: String,
        context: Context
    ) {
        val previousMeetings = CalendarEventSharedPrefsUtil
            .getCalendarEventNotificationMeetings(context)
        val meetingsForSharedPrefs: ArrayList<CalendarEventForSharedPrefs> = arrayListOf()
        previousMeetings
            ?.forEach {
                // Only entries with a matching id are replaced, by a copy with the flag set to
                // true. Others are kept as they were. With nothing stored, nothing is written.
                if (it.externalId == externalEventId) {
                    meetingsForSharedPrefs.add(
                        CalendarEventForSharedPrefs(
                            it.startDateTime,
                            it.externalId,
                            true
                        )
                    )
                } else {
                    meetingsForSharedPrefs.add(it)
                }
                CalendarEventSharedPrefsUtil.updateCalendarEventNotificationMeetings(
                    context,
                    meetingsForSharedPrefs
                )
            }
    }

    fun updateCalendarEventNotificationMeetings(
        context: Context,
        meetings: ArrayList<CalendarEventDomainModel>
    ) {
        val previousMeetings =
            CalendarEventSharedPrefsUtil.getCalendarEventNotificationMeetings(context)
        // The stored list's day is read from its first entry only, as day of year.
        val previousDay =
            previousMeetings?.firstOrNull()?.startDateTime?.let {
                DateUtils.getLocalDateTimeFromIsoDate(it, ZoneId.systemDefault().id).dayOfYear
            }
        val currentDay =
            meetings.firstOrNull()?.startDateTime?.let {
                DateUtils.getLocalDateTimeFromIsoDate(it, ZoneId.systemDefault().id).dayOfYear
            }

        // A null on one side against a day on the other also counts as a change. For example,
        // stored day 40 and incoming day 41 trigger the report and clear.
        if (previousDay != currentDay) {
            sendEventsForPreviousDay(context)
        }
        // This runs on every call, so the stored list always ends up matching the incoming
        // meetings.
        updateCalendarEventNotificationMeetingsForCurrentDay(meetings, context)
    }
}
