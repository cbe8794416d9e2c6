/*
 * Pairs one work calendar day with the attendance indication status chosen for it, as a single
 * value.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

data class WorkCalendarDayAndLocationSelection(
    val workCalendarDay: WorkCalendarDay,
    val locationSelection: IndicationStatus
)
