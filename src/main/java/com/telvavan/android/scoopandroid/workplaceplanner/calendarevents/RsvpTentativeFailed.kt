/*
 * Renders RsvpForCalendarEvent with TENTATIVE wrapped in ResultOf.Failure and a callback that does
 * nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

/**
 * The RSVP status itself is the Failure's payload here.
 */
internal val rsvpTentativeFailed: @Composable () -> Unit = {
    RsvpForCalendarEvent(
        ResultOf.Failure(
            RSVPManager.RSVPUIStatus.TENTATIVE
        ),
        rsvpTentativeFailedCallback
    )
}
