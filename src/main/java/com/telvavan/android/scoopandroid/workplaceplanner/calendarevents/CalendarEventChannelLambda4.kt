/*
 * Renders CalendarEventChannel from previewMeetingData(), handing it a listener that ignores every
 * MeetingChannelClickType it is given.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

object CalendarEventChannelLambda4 {
    @Composable
    operator fun invoke() {
        CalendarEventChannel(
            meetingChannelData = previewMeetingData(),
            clickListener = CalendarEventChannelLambda4ClickHandler
        )
    }
}
