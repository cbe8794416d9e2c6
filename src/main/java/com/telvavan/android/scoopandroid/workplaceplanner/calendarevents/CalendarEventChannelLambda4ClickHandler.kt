/*
 * Takes any MeetingChannelClickType and returns without acting, since invoke has no body.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

object CalendarEventChannelLambda4ClickHandler : (MeetingChannelClickType) -> Unit {
    override fun invoke(it: MeetingChannelClickType) {
    }
}
