/*
 * Change handler for the null-value case; it takes any status and does nothing.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object RsvpNoStatusCallback : (RSVPManager.RSVPUIStatus) -> Unit {
    override fun invoke(it: RSVPManager.RSVPUIStatus) {}
}
