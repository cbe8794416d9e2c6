/*
 * Holds an attendance guideline with raw day and team-type strings, and maps them to enums when
 * they are read. Each getter recomputes its result on every access.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkAttendanceGuideline(
    @Expose val id: String,
    @Expose val isEnabled: Boolean,
    @Expose val maxDays: Int,
    @Expose val minDays: Int,
    @Expose val requiredDays: List<String>,
    @Expose val team: Team
) : Parcelable {
    /**
     * Parses each string by its exact, case-sensitive enum name, and unmatched strings become
     * unknown. toSet merges duplicates, so ["Monday","Monday","Fri"] yields {Monday, unknown}.
     */
    val workAttendanceGuidelineRequiredDaysEnum
        get() = requiredDays.map {
            try {
                WorkAttendanceGuidelineDaysOfTheWeekEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                WorkAttendanceGuidelineDaysOfTheWeekEnum.unknown
            }
        }.toSet()

    @Parcelize
    data class Team(
        @Expose val referenceKey: String?,
        @Expose val type: String
    ) : Parcelable {
        // Only the exact name sharedManager maps. Any other value, including a different case,
        // gives unknown.
        val workAttendanceGuidelineTeamTypeEnum
            get() = try {
                WorkAttendanceGuidelineTeamTypeEnum.valueOf(type)
            } catch (e: IllegalArgumentException) {
                WorkAttendanceGuidelineTeamTypeEnum.unknown
            }
    }
}
