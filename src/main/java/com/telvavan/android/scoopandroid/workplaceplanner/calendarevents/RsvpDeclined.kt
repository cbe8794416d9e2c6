/*
 * Renders RsvpForCalendarEvent with DECLINED wrapped in ResultOf.Success and a callback that does
 * nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

/**
 * The status is fixed, so every composition shows the same declined state.
 */
internal val rsvpDeclined: @Composable () -> Unit = {
    RsvpForCalendarEvent(
        ResultOf.Success(
            RSVPManager.RSVPUIStatus.DECLINED
        ),
        rsvpDeclinedCallback
    )
}
