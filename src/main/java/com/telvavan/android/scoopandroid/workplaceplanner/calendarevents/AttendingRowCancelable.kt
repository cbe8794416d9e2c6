/*
 * Renders AttendingRow as cancelable, passing a cancel handler that ignores every click.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.runtime.Composable

internal val AttendingRowCancelable: @Composable () -> Unit = {
        AttendingRow(onCancelClicked = AttendingRowCancelableCallback,
    isCancelable = true
)
}
