package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

/**
 * Attending row as a non-organizer; the organizer variant passes true instead.
 */
internal val CalendarEventRSVPLambda13: @Composable () -> Unit = {
        AttendingRow(onCancelClicked = CalendarEventRSVPLambda13Callback,
    isCancelable = false
)
}
