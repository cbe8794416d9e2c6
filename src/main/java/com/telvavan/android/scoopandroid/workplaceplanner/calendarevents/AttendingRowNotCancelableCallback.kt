/*
 * No-op cancel handler for the non-cancelable row; invoking it has no effect.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object AttendingRowNotCancelableCallback : () -> Unit {
    override fun invoke() {}
}
