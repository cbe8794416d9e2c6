/*
 * Status-change handler that accepts any RSVPUIStatus and ignores it entirely.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object RsvpConfirmedCallback : (RSVPManager.RSVPUIStatus) -> Unit {
    override fun invoke(it: RSVPManager.RSVPUIStatus) {}
}
