/*
 * Renders YourRsvpRow with the DECLINED status and an edit handler that ignores every click.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val YourRsvpRowDeclined: @Composable () -> Unit = {
        YourRsvpRow(rsvpUiState = RSVPManager.RSVPUIStatus.DECLINED,
    onEditClick = YourRsvpRowDeclinedCallback
)
}
