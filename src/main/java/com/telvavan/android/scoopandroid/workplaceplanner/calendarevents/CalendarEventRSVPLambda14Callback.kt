package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Singleton with an empty body; calling it repeatedly has no effect.
 */
internal object CalendarEventRSVPLambda14Callback : () -> Unit {
    override fun invoke() {}
}
