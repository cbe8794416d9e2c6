/*
 * Ignores every MeetingChannelClickType passed in, because invoke has no body.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

object CalendarEventChannelLambda7ClickHandler : (MeetingChannelClickType) -> Unit {
    override fun invoke(it: MeetingChannelClickType) {
    }
}
