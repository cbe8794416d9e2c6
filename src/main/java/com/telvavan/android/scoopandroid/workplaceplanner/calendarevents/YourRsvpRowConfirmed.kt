/*
 * Renders YourRsvpRow with the CONFIRMED status and an edit handler that ignores every click.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val YourRsvpRowConfirmed: @Composable () -> Unit = {
        YourRsvpRow(rsvpUiState = RSVPManager.RSVPUIStatus.CONFIRMED,
    onEditClick = YourRsvpRowConfirmedCallback
)
}
