/*
 * Status callback that accepts any RSVPUIStatus and discards it without acting.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

internal object CalendarEventRSVPLambda4Callback : (RSVPManager.RSVPUIStatus) -> Unit {
    override fun invoke(it: RSVPManager.RSVPUIStatus) {}
}
