/*
 * Android Studio preview of RootView with the meeting channel still loading. It uses the same two
 * preview days and no-op callbacks as the other preview.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.telvavan.android.scooputils.ResultOf

@Preview(showSystemUi = true)
@Composable
private fun RootViewPreviewLoading() {
  // Same input as RootViewPreview, except externalEventChanges is ResultOf.Loading to preview
  // RootView's loading state.
  RootView(
    events =
    listOf(
      previewPreviousCalendarDay,
      previewCalendarData,
    ),
    initialPage = 0,
    runningLateState = null,
    rsvpState = null,
    meetingChannelState = ResultOf.Loading,
    dismissOnClick = {},
    onRunningLateSent = {},
    openInSlackClicked = {},
    onEventUpdated = {},
    onRsvpChanged = {},
    onMeetingChannelClickedListener = {},
  )
}
