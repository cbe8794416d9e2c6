/*
 * Receives each MeetingChannelClickType and drops it, since invoke has no body.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

object CalendarEventChannelLambda5ClickHandler : (MeetingChannelClickType) -> Unit {
    override fun invoke(it: MeetingChannelClickType) {
    }
}
