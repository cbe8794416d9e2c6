package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable
import com.telvavan.android.scooputils.ResultOf

/**
 * A Success holding CONFIRMED selects that status, unlike the null case.
 */
internal val CalendarEventRSVPLambda3: @Composable () -> Unit = {
        RsvpForCalendarEvent(selectedRsvpStatus = ResultOf.Success(RSVPManager.RSVPUIStatus.CONFIRMED),
    onClickRSVP = CalendarEventRSVPLambda3Callback
)
}
