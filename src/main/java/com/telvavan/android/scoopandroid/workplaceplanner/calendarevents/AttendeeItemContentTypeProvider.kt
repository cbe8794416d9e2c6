/*
 * Supplies a content type for each attendee row index; every index yields null, and an index
 * outside items throws on lookup.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

internal class AttendeeItemContentTypeProvider(
    private val items: List<CalendarEventDomainModel.Attendee>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
