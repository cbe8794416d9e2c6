/*
 * Captures the grouped event data so that a lazy list item can render MeetingInfo from it when
 * invoked.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MeetingInfoItem(private val eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        MeetingInfo(eventAndAttendees)
    }
}
