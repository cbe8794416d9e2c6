/*
 * Holds an attendance guideline in the same shape as WorkAttendanceGuideline but without an id,
 * with days and team type kept as raw strings. Gson handles the @Expose fields, and @Parcelize
 * lets the object travel in Android bundles.
 */
package com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StagingWorkAttendanceGuideline(
    @Expose val isEnabled: Boolean,
    @Expose val maxDays: Int,
    @Expose val minDays: Int,
    @Expose val requiredDays: List<String>,
    @Expose val team: StagingTeam
) : Parcelable {

    /**
     * Unlike Team, this type is never mapped to an enum.
     */
    @Parcelize
    data class StagingTeam(
        @Expose val referenceKey: String?,
        @Expose val type: String
    ) : Parcelable
}
