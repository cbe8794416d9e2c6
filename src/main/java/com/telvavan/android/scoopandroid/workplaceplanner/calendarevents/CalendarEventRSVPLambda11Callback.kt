package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Empty body, so invoking it changes no state and returns at once.
 */
internal object CalendarEventRSVPLambda11Callback : () -> Unit {
    override fun invoke() {}
}
