/*
 * Groups a set of calendar day views with a start and end position.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

data class DaysAndPosition(
    val days: Set<WorkCalendarDaysViewModel.CalendarDayView>,
    val position: Int,
    val endPosition: Int
)
