package com.telvavan.android.scoopandroid.hybridworkplace.common

import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scooputils.DateUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Enumeration of items that can be added to a calendar event adapter
 */
sealed class CalendarEventAdapterItem {

    /**
     * A representation of a calendar event from the workplace planner
     */
    data class Event(
        val calendarEvent: CalendarEventDomainModel,
        val eventStatus: EventStatus
    ) : CalendarEventAdapterItem()

    /**
     * A representation of a gap between events on a user's work day
     */
    data class Gap(val timeGap: CalendarEventTimeGap) : CalendarEventAdapterItem()
}

/** The duration (in minutes) required to be considered a gap between two meetings on a user's calendar */
private const val FIVE_MINUTES = 5L

/**
 * Builds a list of [CalendarEventAdapterItem]s from a list of [CalendarEventDomainModel]
 */
@Suppress("ReturnCount")
fun List<CalendarEventDomainModel>.buildAdapterDataFromCalendarEvents(): List<CalendarEventAdapterItem> {
    // Returns early because first() below throws on an empty list.
    if (this.isEmpty()) {
        return listOf()
    }

    val updatedList = mutableListOf<CalendarEventAdapterItem>()

    // Sort the calendar events
    val sortedList = this.sortedBy { it.startDateTime }

    // Holds the furthest end seen so far, not the previous event's end, so an event nested in a
    // longer one opens no gap: 9:00–11:00, 9:30–10:00, then 11:10 gives one gap from 11:00.
    var latestEndTime = sortedList.first().endDateTime

    sortedList.forEach { currentEvent ->
        val startTime = currentEvent.startDateTime.toLocalDateTime()
        val endTime = currentEvent.endDateTime.toLocalDateTime()

        // If the event is starting after the latest end time has ended plus five minutes, it
        // should be added as a gap
        if (startTime.isAfter(latestEndTime.toLocalDateTime().plusMinutes(FIVE_MINUTES))) {
            // Only a start strictly more than five minutes after that end makes a gap; a start at
            // 11:05 would not.
            updatedList.add(
                CalendarEventAdapterItem.Gap(
                    timeGap = CalendarEventTimeGap(
                        startDateTime = latestEndTime,
                        endDateTime = currentEvent.startDateTime
                    )
                )
            )
        }

        // Add the current event to the list
        updatedList.add(
            CalendarEventAdapterItem.Event(
                currentEvent,
                CalendarEventsUtil.getEventStatus(this, currentEvent)
            )
        )

        // Update the latest end time
        if (endTime.isAfter(latestEndTime.toLocalDateTime())) {
            latestEndTime = currentEvent.endDateTime
        }
    }

    return updatedList
}

/** Parses an ISO date string into a [LocalDateTime] */
private fun String.toLocalDateTime(): LocalDateTime = DateUtils.getLocalDateTimeFromIsoDate(this, ZoneId.systemDefault().id)
