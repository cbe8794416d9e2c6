package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * No-op handler, so the row here renders but never reacts to input.
 */
internal object CalendarEventRSVPLambda13Callback : () -> Unit {
    override fun invoke() {}
}
