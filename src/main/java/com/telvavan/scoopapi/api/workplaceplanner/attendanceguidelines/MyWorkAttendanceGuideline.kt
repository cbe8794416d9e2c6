/*
 * Holds a parcelable attendance guideline with day limits and required days, and converts the
 * required day strings to enum values again on every read.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyWorkAttendanceGuideline(
    @Expose val id: String,
    @Expose val isEnabled: Boolean,
    @Expose val maxDays: Int,
    @Expose val minDays: Int,
    @Expose val requiredDays: List<String>,
) : Parcelable {

    /**
     * The required days mapped to enum values; days that don't match an enum value become unknown.
     */
    val workAttendanceGuidelineRequiredDaysEnum: List<WorkAttendanceGuidelineDaysOfTheWeekEnum> get() {
        return requiredDays.map { day ->
            try {
                // valueOf needs the exact constant name, so any other spelling or casing throws
                // and is caught below.
                WorkAttendanceGuidelineDaysOfTheWeekEnum.valueOf(day)
            } catch (e: IllegalArgumentException) {
                WorkAttendanceGuidelineDaysOfTheWeekEnum.unknown
            }
        }
    }
}
