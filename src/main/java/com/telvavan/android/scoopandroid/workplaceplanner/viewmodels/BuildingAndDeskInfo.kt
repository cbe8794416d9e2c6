/*
 * Models the four states of a check-in building and desk choice as a sealed class, and gives
 * nullable accessors so callers can read the chosen seat, building, floor or pod without matching
 * on the state themselves. Only BuildingAndDeskSelected holds a SeatingOpportunity, so floor and
 * pod can only come from that state.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligiblePod
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity

@StabilityInferred(1)
sealed class BuildingAndDeskInfo {
    @StabilityInferred(0)
    data class BuildingAndDeskSelected(val seatingOpportunity: SeatingOpportunity) : BuildingAndDeskInfo()

    @StabilityInferred(0)
    data class BuildingSelectedNoDeskSelected(val eligibleCheckInBuilding: EligibleCheckInBuilding) : BuildingAndDeskInfo()

    @StabilityInferred(0)
    data class BuildingSelectedNoDesksConfigured(val eligibleCheckInBuilding: EligibleCheckInBuilding) : BuildingAndDeskInfo()

    @StabilityInferred(1)
    object NoBuildingOrDeskSelected : BuildingAndDeskInfo()

    /**
     * Gives a value only when a desk has been picked and null in the other three states.
     */
    val seatingOpportunityIfAvailable: SeatingOpportunity? get() {
        return if (this is BuildingAndDeskSelected) {
            this.seatingOpportunity
        } else {
            null
        }
    }

    /**
     * Three states carry a building; when a desk is selected, it is read from the seating
     * opportunity. The when is exhaustive over the sealed class, so adding a new state will not
     * compile until it is handled here.
     */
    val buildingIfAvailable: EligibleCheckInBuilding? get() {
        return when(this) {
            is BuildingAndDeskSelected -> seatingOpportunity.building
            is BuildingSelectedNoDesksConfigured -> eligibleCheckInBuilding
            is BuildingSelectedNoDeskSelected -> eligibleCheckInBuilding
            is NoBuildingOrDeskSelected -> null
        }
    }

    /**
     * Gives null in every state except BuildingAndDeskSelected.
     */
    val floorIfAvailable: Floor? get() {
        return (this as? BuildingAndDeskSelected)?.seatingOpportunity?.floor
    }

    val podIfAvailable: EligiblePod? get() {
        return (this as? BuildingAndDeskSelected)?.seatingOpportunity?.pod
    }
}
