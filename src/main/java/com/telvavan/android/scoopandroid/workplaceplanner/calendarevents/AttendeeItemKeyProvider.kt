/*
 * Builds a row key for an index by passing the index and the attendee at that position to key,
 * then returning key's result unchanged.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

internal class AttendeeItemKeyProvider(
    private val key: (Int, Any) -> Any,
    private val items: List<CalendarEventDomainModel.Attendee>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
