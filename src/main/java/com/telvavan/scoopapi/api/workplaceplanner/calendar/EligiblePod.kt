package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class EligiblePod(
    @Expose val id: String,
    @Expose val seatLabels: List<String>,
    @Expose val eligibilityType: String,
    @Expose val totalCheckIns: Int = 0,
    @Expose var neighborhood: String
) : Parcelable {
    val numberOfSeatsAvailable: Int get() = maxOf(seatLabels.size - totalCheckIns, 0)

    fun isAtCapacity(): Boolean {
        // A pod with no seat labels is always at capacity.
        return totalCheckIns >= seatLabels.size
    }

    fun getParsedEligibilityType(): EligibilityType {
        return try {
            // valueOf is case-sensitive, so any string that is not exactly a constant name maps to
            // unknown instead of throwing.
            EligibilityType.valueOf(eligibilityType)
        } catch (e: IllegalArgumentException) {
            EligibilityType.unknown
        }
    }
}
