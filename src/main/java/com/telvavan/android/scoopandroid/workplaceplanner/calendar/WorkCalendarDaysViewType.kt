/*
 * Names three calendar modes: page, multiple-day or single-day selection.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendar

enum class WorkCalendarDaysViewType {
    PAGE_SELECT, MULTI_SELECT, SINGLE_SELECT
}
