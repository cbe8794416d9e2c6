package com.telvavan.android.scoopandroid.hybridworkplace.common

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus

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
