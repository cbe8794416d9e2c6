/*
 * Pod with seat labels, a neighborhood and an eligibility string that is read back as an
 * EligibilityType constant.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Plain class, so copy below is written by hand; neighborhood is var and can change after
 * construction.
 */
@Parcelize
class CheckedInPod(
    @Expose
    val id: String,
    @Expose
    val seatLabels: List<String>,
    @Expose
    val eligibilityType: String,
    @Expose
    var neighborhood: String,
) : Parcelable {

    /**
     * Each argument that is left out keeps this pod's current value.
     */
    fun copy(
        id: String = this.id,
        seatLabels: List<String> = this.seatLabels,
        eligibilityType: String = this.eligibilityType,
        neighborhood: String = this.neighborhood,
    ): CheckedInPod = CheckedInPod(id, seatLabels, eligibilityType, neighborhood)

    /**
     * Computed again on every read; nothing is cached.
     */
    val eligibilityTypeEnum: EligibilityType
        get() = try {
            // The match is exact and case-sensitive: "open" matches, "OPEN" throws.
            EligibilityType.valueOf(eligibilityType)
        } catch (exception: IllegalArgumentException) {
            // Unmatched strings become unknown instead of throwing.
            EligibilityType.unknown
        }
}
