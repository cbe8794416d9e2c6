/*
 * Describes one building floor with its number, optional plan and pods, and exposes only the pods
 * whose eligibility type is known.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class Floor(
    @Expose val id: String,
    @Expose val floorNumber: Int,
    @Expose val floorPlan: FloorPlan?,
    @Expose val eligiblePods: List<EligiblePod>
) : Parcelable {
    val eligiblePodsWithKnownTypes: List<EligiblePod> get() {
        // Refiltered on every access; a pod with a null type parses to unknown and is dropped
        // here.
        return eligiblePods.filter { it.getParsedEligibilityType() != EligibilityType.unknown }
    }
}
