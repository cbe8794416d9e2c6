/*
 * Renders SendingRsvp with TENTATIVE passed as the selected button, taking no callbacks.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val SendingRsvpTentative: @Composable () -> Unit = {
        SendingRsvp(buttonSelected = ButtonSelected.TENTATIVE)
}
