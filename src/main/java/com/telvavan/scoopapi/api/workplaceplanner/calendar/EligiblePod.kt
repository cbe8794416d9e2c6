package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class EligiblePod(
    @Expose val id: String,
    @Expose val seatLabels: List<String>,
    // Gson leaves this null for a name that is not exactly one of the constants.
    @Expose val eligibilityType: EligibilityType?,
    @Expose val totalCheckIns: Int = 0,
    @Expose var neighborhood: String
) : Parcelable {
    val numberOfSeatsAvailable: Int get() = maxOf(seatLabels.size - totalCheckIns, 0)

    fun isAtCapacity(): Boolean {
        // A pod with no seat labels is always at capacity.
        return totalCheckIns >= seatLabels.size
    }

    fun getParsedEligibilityType(): EligibilityType {
        // The type is read case-sensitively, so any string that is not exactly a constant name maps
        // to unknown.
        return eligibilityType ?: EligibilityType.unknown
    }
}
