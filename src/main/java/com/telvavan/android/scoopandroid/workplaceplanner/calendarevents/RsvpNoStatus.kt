/*
 * Renders RsvpForCalendarEvent with a ResultOf.Success whose value is null, and a change handler
 * that ignores every status.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

internal val RsvpNoStatus: @Composable () -> Unit = {
        RsvpForCalendarEvent(rsvpState = ResultOf.Success(null),
    onRsvpChanged = RsvpNoStatusCallback
)
}
