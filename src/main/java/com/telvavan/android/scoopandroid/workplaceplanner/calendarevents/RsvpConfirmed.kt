/*
 * Renders RsvpForCalendarEvent with a ResultOf.Success holding CONFIRMED, sending every status
 * change to a handler that ignores it.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

internal val RsvpConfirmed: @Composable () -> Unit = {
        RsvpForCalendarEvent(rsvpState = ResultOf.Success(RSVPManager.RSVPUIStatus.CONFIRMED),
    onRsvpChanged = RsvpConfirmedCallback
)
}
