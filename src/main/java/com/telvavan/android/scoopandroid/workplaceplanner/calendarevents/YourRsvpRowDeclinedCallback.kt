/*
 * Edit-click handler with an empty body, so clicks on the declined row change nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object YourRsvpRowDeclinedCallback : () -> Unit {
    override fun invoke() {}
}
