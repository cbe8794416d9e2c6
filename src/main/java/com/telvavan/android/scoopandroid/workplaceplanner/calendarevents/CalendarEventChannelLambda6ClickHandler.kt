package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

object CalendarEventChannelLambda6ClickHandler : (MeetingChannelClickType) -> Unit {
    /**
     * Accepts any click type and does nothing, leaving the UI unchanged.
     */
    override fun invoke(it: MeetingChannelClickType) {
    }
}
