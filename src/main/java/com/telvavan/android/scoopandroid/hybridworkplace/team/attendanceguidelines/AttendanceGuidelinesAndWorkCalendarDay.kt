/*
 * Pairs a work calendar day with its attendance guidelines result, so both travel as one value.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

data class AttendanceGuidelinesAndWorkCalendarDay(
    val workCalendarDay: WorkCalendarDay,
    val myAttendanceGuidelinesResult: MyAttendanceGuidelinesViewModel.MyAttendanceGuidelinesResult
)
