package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Invoking this does nothing, and one shared object serves every caller.
 */
internal object CalendarEventRSVPLambda10Callback : () -> Unit {
    override fun invoke() {}
}
