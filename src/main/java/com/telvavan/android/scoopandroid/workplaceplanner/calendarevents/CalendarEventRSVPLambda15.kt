package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

/**
 * Shows the sending state with TENTATIVE as the button that is selected.
 */
internal val CalendarEventRSVPLambda15: @Composable () -> Unit = {
        SendingRsvp(buttonSelected = ButtonSelected.TENTATIVE)
}
