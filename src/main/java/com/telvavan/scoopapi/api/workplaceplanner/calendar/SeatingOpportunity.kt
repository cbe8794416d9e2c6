package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * One place a member can sit in a building on a day: a pod on a floor, the building's flex space
 * (isFlex, no floor or pod), or the building as a whole when it has no desks configured. Built on
 * the client by EligibleCheckInBuilding.getSeatingOpportunities, never sent by the server.
 *
 * @param department The member's department, for department-eligible pods.
 * @param isSpaceAvailable Whether a seat is still free here.
 * @param isTeamSeat Whether this seat comes from the member's weekly routine rather than a day's
 * availability.
 */
@Parcelize
data class SeatingOpportunity(
    val building: EligibleCheckInBuilding,
    val floor: Floor?,
    val pod: EligiblePod?,
    val department: String?,
    val isFlex: Boolean,
    val isSpaceAvailable: Boolean = true,
    val isTeamSeat: Boolean = false
) : Parcelable {

    /**
     * Names the same seat across days: building, floor and pod ids, or the building id with
     * "flex" for its flex space.
     */
    val uniqueId: String
        get() = if (isFlex) {
            "${building.id}:flex"
        } else {
            "${building.id}:${floor?.id ?: ""}:${pod?.id ?: ""}"
        }

    /**
     * The pod's eligibility; null for flex space and for a building without pods.
     */
    val eligibilityType: EligibilityType?
        get() = pod?.getParsedEligibilityType()

    /**
     * The floor id, or the building id when there is no floor.
     */
    val floorOrBuildingId: String
        get() = floor?.id ?: building.id

    val doesHaveCapacity: Boolean
        get() = isSpaceAvailable

    /**
     * Free seats: the pod's, the flex space's or the building's. 0 when the building sets no
     * capacity.
     */
    val unfilledSeats: Int
        get() = when {
            pod != null -> pod.numberOfSeatsAvailable
            isFlex -> building.numberOfFlexSpaces
            else -> building.numberOfRemainingSpaces ?: 0
        }

    /**
     * All seats: the pod's seat labels, the flex capacity or the building's check-in capacity.
     */
    val totalCapacity: Int
        get() = when {
            pod != null -> pod.seatLabels.size
            isFlex -> building.flexInfo?.maxFlexCheckInCapacity ?: 0
            else -> building.maxCheckInCapacity ?: 0
        }

    fun hasNoDesksConfigured(): Boolean = building.hasNoDesksConfigured()
}
