/*
 * Renders AttendingRow with isCancelable false, still supplying a cancel handler that does
 * nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val AttendingRowNotCancelable: @Composable () -> Unit = {
        AttendingRow(onCancelClicked = AttendingRowNotCancelableCallback,
    isCancelable = false
)
}
