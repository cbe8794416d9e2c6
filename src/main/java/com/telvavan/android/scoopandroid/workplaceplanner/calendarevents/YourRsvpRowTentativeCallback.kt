/*
 * Edit-click handler with an empty body, so clicks on the tentative row change nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object YourRsvpRowTentativeCallback : () -> Unit {
    override fun invoke() {}
}
