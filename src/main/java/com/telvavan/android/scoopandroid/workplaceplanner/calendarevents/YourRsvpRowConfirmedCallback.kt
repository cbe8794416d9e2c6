/*
 * Edit-click handler with an empty body, so clicks on the confirmed row change nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object YourRsvpRowConfirmedCallback : () -> Unit {
    override fun invoke() {}
}
