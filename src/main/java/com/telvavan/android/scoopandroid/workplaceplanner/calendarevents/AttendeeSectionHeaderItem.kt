/*
 * Wraps the grouped event-and-attendees data in a callable object that renders the attendee
 * section header as one lazy list item.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scoopandroid.compose.AttendeeSectionHeader

class AttendeeSectionHeaderItem(private val eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        AttendeeSectionHeader(eventAndAttendees)
    }
}
