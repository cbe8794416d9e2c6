/*
 * No-op cancel handler; invoking it changes no state and returns immediately.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object AttendingRowCancelableCallback : () -> Unit {
    override fun invoke() {}
}
