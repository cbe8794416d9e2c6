/*
 * Groups the attendance indication selection state with the calendar days and the building and
 * desk information into one immutable value.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

@StabilityInferred(parameters = 0)
data class IndicationViewState(
    val viewState: WorkAttendanceIndicationViewState,
    val workCalendarDays: List<WorkCalendarDay>,
    val buildingAndDeskInfo: BuildingAndDeskInfo
)
