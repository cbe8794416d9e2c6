/*
 * Renders one not-attending attendee through AttendeeEntry. The attendee is read from items, and
 * the flag marks the last position of notAttendingItems.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

import com.telvavan.android.scoopandroid.compose.AttendeeEntry

internal class NotAttendingItemContent(
    private val items: List<CalendarEventDomainModel.Attendee>,
    private val notAttendingItems: List<CalendarEventDomainModel.Attendee>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // With two not-attending attendees, only index 1 gives true; an empty notAttendingItems
        // gives -1, so no row gets true.
        AttendeeEntry(
            index == notAttendingItems.size - 1,
            items[index]
        )
    }
}
