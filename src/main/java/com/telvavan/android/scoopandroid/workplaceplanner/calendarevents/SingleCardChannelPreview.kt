/*
 * Renders CalendarEventChannel from a copy of the preview data that keeps only the first cardData
 * entry, leaving other fields unchanged.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

object SingleCardChannelPreview {
    @Composable
    operator fun invoke() {
        CalendarEventChannel(
            meetingChannelData = previewMeetingData().copy(
                cardData = listOf(
                    previewMeetingData().cardData[0],
                ),
            ),
            clickListener = SingleCardChannelPreviewClickHandler
        )
    }
}
