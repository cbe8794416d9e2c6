/*
 * Renders CalendarEventChannel from previewMeetingData() with a listener whose invoke body is
 * empty, so reported clicks do nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

object CalendarEventChannelLambda3 {
    @Composable
    operator fun invoke() {
        CalendarEventChannel(
            meetingChannelData = previewMeetingData(),
            clickListener = CalendarEventChannelLambda3ClickHandler
        )
    }
}
