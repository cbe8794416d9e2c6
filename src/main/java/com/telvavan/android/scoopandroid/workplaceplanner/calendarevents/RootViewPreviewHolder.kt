/*
 * Gives an IDE preview of RootView with two sample days, opened on the first page, every state
 * null and every callback a no-op.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

internal object RootViewPreviewHolder {
  /**
   * The tooling finds the private function through this annotation, and showSystemUi draws the
   * status and navigation bars around it.
   */
  @Preview(showSystemUi = true)
  @Composable
  private fun RootViewPreview() {
    RootView(
      events =
      listOf(
        previewPreviousCalendarDay,
        previewCalendarData,
      ),
      initialPage = 0,
      runningLateState = null,
      rsvpState = null,
      meetingChannelState = null,
      dismissOnClick = {},
      onRunningLateSent = {},
      openInSlackClicked = {},
      onEventUpdated = {},
      onRsvpChanged = {},
      onMeetingChannelClickedListener = {},
    )
  }
}
