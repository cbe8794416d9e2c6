/*
 * Accepts any MeetingChannelClickType and discards it, because invoke has no body.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

object CalendarEventChannelLambda3ClickHandler : (MeetingChannelClickType) -> Unit {
    override fun invoke(it: MeetingChannelClickType) {
    }
}
