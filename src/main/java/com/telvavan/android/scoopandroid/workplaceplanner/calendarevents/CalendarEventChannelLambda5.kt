/*
 * Renders CalendarEventChannel from previewMeetingData() with a no-op listener, so clicks reported
 * by the channel change nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

object CalendarEventChannelLambda5 {
    @Composable
    operator fun invoke() {
        CalendarEventChannel(
            meetingChannelData = previewMeetingData(),
            clickListener = CalendarEventChannelLambda5ClickHandler
        )
    }
}
