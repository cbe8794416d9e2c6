/*
 * Renders YourRsvpRow with the TENTATIVE status and an edit handler that ignores every click.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val YourRsvpRowTentative: @Composable () -> Unit = {
        YourRsvpRow(rsvpUiState = RSVPManager.RSVPUIStatus.TENTATIVE,
    onEditClick = YourRsvpRowTentativeCallback
)
}
