package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class EligibleCheckInBuilding(
    @Expose val id: String,
    @Expose val name: String?,
    @Expose val maxCheckInCapacity: Int?,
    @Expose val totalCheckIns: Int = 0,
    @Expose val floors: List<Floor>,
    @Expose val flexInfo: FlexInfo?
) : Parcelable {
    /**
     * Sums seat labels per parsed type and skips unknown-type pods. For example, assigned pods
     * with 3 and 2 labels give assigned=5.
     */
    fun getEligibilityTypesAndNumSeats(): HashMap<EligibilityType, Int> {
        val types = HashMap<EligibilityType, Int>()
        for (floor in floors) {
            for (pod in floor.eligiblePodsWithKnownTypes) {
                types[pod.getParsedEligibilityType()] = (types[pod.getParsedEligibilityType()] ?: 0) + pod.seatLabels.size
            }
        }
        return types
    }

    /**
     * Adds one entry per seat label on a known-type pod, in floor order then pod order. Duplicate
     * labels are kept.
     */
    fun getEligibleDeskNamesAndFloors(): List<DeskNameAndFloor> {
        val namesAndFloors: MutableList<DeskNameAndFloor> = ArrayList()
        for (floor in floors) {
            for (pod in floor.eligiblePodsWithKnownTypes) {
                for (seatLabel in pod.seatLabels) {
                    namesAndFloors.add(
                        DeskNameAndFloor(seatLabel, floor.floorNumber)
                    )
                }
            }
        }
        return namesAndFloors
    }

    /**
     * Retrieve a list of floors in this building that have some kind of seating occurring on them
     */
    val floorsWithEligibleSeating: List<Floor> get() {
        return floors.filter { it.eligiblePodsWithKnownTypes.isNotEmpty() }
    }

    /**
     * Retrieve the number of flex spaces remaining for which a user is eligible on a day. If a
     * building has no flex spaces, 0 will be returned.
     *
     * @return The computed number of spaces remaining
     */
    val numberOfFlexSpaces: Int get() {
        // Over-booking is clamped to zero: a capacity of 10 with 12 check-ins gives 0. A missing
        // flexInfo also gives 0.
        return flexInfo?.run {
            maxOf(maxFlexCheckInCapacity - totalFlexCheckIns, 0)
        } ?: 0
    }

    /**
     * Retrieve the number of building spaces that the user would have available to that day. This
     * is not accounting for pod-specific information.
     *
     * @return The computed number of spaces remaining, or null if the building has no check-in
     * capacity set.
     */
    val numberOfRemainingSpaces: Int? get() {
        return maxCheckInCapacity?.run {
            // This return exits the whole function, not just run. A capacity of 50 with 48
            // check-ins gives 2, and the result never drops below 0.
            return maxOf(maxCheckInCapacity - totalCheckIns, 0)
        }
    }

    /**
     * Emit all possible seating opportunities for this building. This includes pods and special
     * flex space. Can be used to compute seating data for all a user's eligible seats on a given
     * day.
     *
     * @param department The user's department, passed on to each seating opportunity.
     * @return The emitted possible seat assignments
     */
    fun getSeatingOpportunities(department: String?): List<SeatingOpportunity> {
        val opportunities = mutableListOf<SeatingOpportunity>()
        // A flex entry comes first when flex has capacity. The building-wide entry is added only
        // when there is no such flex and no floors. Pod entries follow in either case.
        if (flexInfo != null && flexInfo.maxFlexCheckInCapacity > 0) {
            opportunities.add(
                SeatingOpportunity(
                    this@EligibleCheckInBuilding,
                    null,
                    null,
                    department,
                    isFlex = true,
                    isSpaceAvailable = flexInfo.isFlexSpaceAvailable()
                )
            )
        } else if (floors.isEmpty()) {
            opportunities.add(
                SeatingOpportunity(
                    this@EligibleCheckInBuilding,
                    null,
                    null,
                    department,
                    isFlex = false,
                    isSpaceAvailable = !hasReachedCapacity()
                )
            )
        }
        for (floor in floors) {
            for (pod in floor.eligiblePodsWithKnownTypes) {
                opportunities.add(
                    SeatingOpportunity(
                        this@EligibleCheckInBuilding,
                        floor,
                        pod,
                        department,
                        isFlex = false,
                        isSpaceAvailable = !pod.isAtCapacity()
                    )
                )
            }
        }
        return opportunities
    }

    fun hasNoDesksConfigured(): Boolean {
        return flexInfo == null && floors.isEmpty()
    }

    fun hasReachedBuildingCapacity(): Boolean {
        // With no capacity set, the building never counts as full here.
        return maxCheckInCapacity?.run {
            return this <= totalCheckIns
        } ?: false
    }

    fun hasReachedCapacity(): Boolean {
        if (hasReachedBuildingCapacity()) {
            return true
        }

        // 2. Verify pod capacity
        if (flexInfo == null && floors.isEmpty()) {
            // 3. If this building has no pods or flex info, only its building capacity limits it
            return maxCheckInCapacity?.let { totalCheckIns >= it } ?: false;
        }
        // Floors are chosen by their known-type pods, but every pod on them is checked below,
        // unknown types included.
        for (floor in floorsWithEligibleSeating) {
            for (pod in floor.eligiblePods) {
                // Any single pod with room means the building is not full.
                if (!pod.isAtCapacity()) {
                    // ...if all pods have been ruled out as options, we know the building is full
                    return false
                }
            }
        }

        // 3. Verify flex capacity
        return flexInfo == null || !flexInfo.isFlexSpaceAvailable()
    }

    /**
     * Identity is the id alone, so copies with different counts are equal and collapse together in
     * sets and map keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return (other is EligibleCheckInBuilding) && (id == other.id)
    }

    /**
     * Computes whether only one desk unit is eligible for selection. Assumes that the building
     * offers [EligibilityType.assigned] as the eligibility type.
     *
     * @return True if the building exists as a single desk unit, false if not.
     */
    val isIndividualSeating: Boolean
        get() {
            // True only when there is exactly one assigned seat and exactly one eligible desk of
            // any known type overall.
            val eligibilityCounts = getEligibilityTypesAndNumSeats()
            return eligibilityCounts[EligibilityType.assigned] == 1
                    && getEligibleDeskNamesAndFloors().size == 1
        }
}
