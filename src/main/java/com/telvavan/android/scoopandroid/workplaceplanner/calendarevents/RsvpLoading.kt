/*
 * Renders RsvpForCalendarEvent with ResultOf.Loading, which carries no status, and a callback that
 * does nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

internal val rsvpLoading: @Composable () -> Unit = {
    RsvpForCalendarEvent(
        ResultOf.Loading,
        rsvpLoadingCallback
    )
}
