/*
 * Holds one attendance indication for Gson; every field is nullable, and the calendar date
 * defaults to null when not passed.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose

data class StagingWorkAttendanceIndication(
    @Expose val status: String?,
    @Expose val localCalendarDate: String? = null,
    @Expose val building: StagingBuilding?,
    @Expose val isFlexCheckIn: Boolean?
)
