/*
 * Draws one tentative attendee row. items[index] is cast to an attendee, which fails with a
 * ClassCastException for anything else, and AttendeeEntry gets true only for the last index of
 * tentativeItems.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

import com.telvavan.android.scoopandroid.compose.AttendeeEntry

internal class TentativeItemContent(
    private val items: List<Any>,
    private val tentativeItems: List<Any>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val attendee = items[index] as CalendarEventDomainModel.Attendee
        AttendeeEntry(index == tentativeItems.size - 1, attendee)
    }
}
