/*
 * Renders RsvpForCalendarEvent with TENTATIVE wrapped in ResultOf.Success, and wires in the empty
 * callback declared below it.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

internal val rsvpTentative: @Composable () -> Unit = {
    RsvpForCalendarEvent(
        ResultOf.Success(
            RSVPManager.RSVPUIStatus.TENTATIVE
        ),
        rsvpTentativeCallback
    )
}

/**
 * Does nothing with the status it is given.
 */
internal val rsvpTentativeCallback: (RSVPManager.RSVPUIStatus) -> Unit = {  }
