/*
 * Renders one confirmed attendee through AttendeeEntry. The attendee is read from items, and the
 * flag says whether index is the last position of confirmedItems.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

import com.telvavan.android.scoopandroid.compose.AttendeeEntry

internal class ConfirmedItemContent(
    private val items: List<CalendarEventDomainModel.Attendee>,
    private val confirmedItems: List<CalendarEventDomainModel.Attendee>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // With four confirmed attendees, only index 3 gives true; an empty confirmedItems gives
        // -1, so the flag is never true.
        AttendeeEntry(
            index == confirmedItems.size - 1,
            items[index]
        )
    }
}
