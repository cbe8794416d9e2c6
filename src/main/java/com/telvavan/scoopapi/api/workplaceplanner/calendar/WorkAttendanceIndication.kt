package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.workplaceplanner.healthandsafety.HealthAndSafetySubmission
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

import kotlinx.parcelize.Parcelize

/**
 * Represents the workAttendanceIndication object used in the calendar API to record the status and
 * ID of a user's planned commute
 */
@Parcelize
data class WorkAttendanceIndication(
    @Expose val confirmationCode: String?,
    @Expose val status: IndicationStatus?,
    @Expose val healthAndSafetySubmission: HealthAndSafetySubmission?,
    @Expose val id: String,
    @Expose val building: CheckedInBuilding?,
    @Expose val isFlexCheckIn: Boolean?
) : Parcelable
