package com.telvavan.android.scoopandroid.utility.desks

import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibilityType
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import java.util.Locale

/**
 * Filters a list of [SeatingOpportunity]s so that shared seating types will be removed if there
 * are also any individually-assigned seating types included in the list.
 */
fun ifIndividualSeatingRemoveAllOtherTypes(
    seatingOpportunities: List<SeatingOpportunity>,
): List<SeatingOpportunity> {
    // When there are individually-assigned seats, only show those
    val individualOpportunity = seatingOpportunities.firstOrNull {
        // Only the first assigned opportunity is kept, so any other assigned ones are dropped as
        // well as the shared ones.
        it.eligibilityType == EligibilityType.assigned
    }

    // With no assigned opportunity, the input list itself is returned unchanged.
    return individualOpportunity?.let {
        arrayListOf(it)
    } ?: seatingOpportunities
}

fun sortOpportunities(seatingOpportunities: List<SeatingOpportunity>): List<SeatingOpportunity> {
    // sortedBy puts null neighborhoods first, and the floor sort below is stable, so this name
    // order survives within each floor.
    val sortedByName = seatingOpportunities.sortedBy { it.pod?.neighborhood?.lowercase(Locale.getDefault()) }
    // The result is ordered by floor, then by neighborhood, with null floors last. Example:
    // (2,"b"), (1,"a"), (null,"a") gives (1,"a"), (2,"b"), (null,"a").
    return sortedByName.sortedWith(compareBy(nullsLast(naturalOrder())) { it.floor?.floorNumber })
}


/*
    INTERSECTION OF DIFFERENT DAYS' OPPORTUNITIES
 */

/**
 * Returns opportunities that are the same across all days provided. They must be identical
 * opportunities (as opposed to the same pods or same type), meaning they can accommodate the same
 * number of riders.
 */
fun getSeatingOpportunitiesForAllDays(workCalendarDays: List<WorkCalendarDay>): List<SeatingOpportunity> {
    // Keyed by uniqueId, so a later appearance of the same id replaces the earlier stored
    // opportunity.
    val seatingOpportunities = hashMapOf<String, SeatingOpportunity>()
    val opportunityCount = hashMapOf<String, Int>()

    // Track the seating opportunities by their unique IDs, along with how many times each
    // one appears across all the buildings for all the days
    workCalendarDays.forEach { optionDay ->
        optionDay.eligibleCheckInBuildings?.forEach { buildingForDay ->
            buildingForDay.getSeatingOpportunities(optionDay.department).forEach { opportunity ->
                seatingOpportunities[opportunity.uniqueId] = opportunity
                // Each appearance adds one, in any building. An id is kept only when its total
                // equals the number of days. Example: with 3 days, an id seen on days 1 and 3
                // counts 2 and is dropped. An empty day list returns an empty list.
                opportunityCount[opportunity.uniqueId] =
                    (opportunityCount[opportunity.uniqueId] ?: 0) + 1
            }
        }
    }

    // Keep only the opportunities that are present in all the days
    val opportunitiesInEveryDay = seatingOpportunities.filter { (opportunityId, _) ->
        opportunityCount[opportunityId] == workCalendarDays.size
    }

    // The order follows HashMap iteration, not input order, and callers pick the firstOrNull of
    // this.
    return opportunitiesInEveryDay.values.toMutableList()
}

/**
 * Returns opportunities that are the same across all days provided. They must be identical
 * opportunities (as opposed to the same pods or same type), meaning they can accommodate the same
 * number of riders. In addition, they have to be within the provided building.
 */
fun getSeatingOpportunitiesForAllDays(
    workCalendarDays: List<WorkCalendarDay>,
    building: EligibleCheckInBuilding, //todo is this instead of the map above?  is that needed?
): List<SeatingOpportunity> {
    val seatingOpportunities = hashMapOf<String, SeatingOpportunity>()
    val opportunityCount = hashMapOf<String, Int>()

    // Track the seating opportunities by their unique IDs, along with how many times each
    // one appears in the provided building for all the days
    workCalendarDays.forEach { optionDay ->
        val buildingForDay = optionDay.getBuildingById(building.id)
        // A day without this building adds no counts, so no opportunity can reach the day total.
        buildingForDay?.getSeatingOpportunities(optionDay.department)
            ?.forEach { opportunity ->
                seatingOpportunities[opportunity.uniqueId] = opportunity
                opportunityCount[opportunity.uniqueId] =
                    (opportunityCount[opportunity.uniqueId] ?: 0) + 1
            }
    }

    // Keep only the opportunities that are present in all the days
    val opportunitiesInEveryDay = seatingOpportunities.filter { (opportunityId, _) ->
        opportunityCount[opportunityId] == workCalendarDays.size
    }

    return opportunitiesInEveryDay.values.toMutableList()
}

/**
 * Returns whether or not a seating opportunity id is available for all days, meaning that it's
 * active and has capacity for all days.
 */
fun doesSeatingOpportunityHaveCapacityForAllDays(
    workCalendarDays: List<WorkCalendarDay>,
    seatingOpportunityId: String
): Boolean {
    val seatingOpportunity =
        getSeatingOpportunityWithCapacityForId(workCalendarDays, seatingOpportunityId)

    return seatingOpportunity != null
}

/**
 * Returns the opportunity with given ID if it's available (has capacity) for all days. If it
 * exists but isn't available for all days, this will return null. Call
 * [doesSeatingOpportunityHaveCapacityForAllDays] if you don't need the added context about the
 * opportunity and just want to know whether or not it has capacity for the selected dates.
 */
fun getSeatingOpportunityWithCapacityForId(
    workCalendarDays: List<WorkCalendarDay>,
    seatingOpportunityId: String
): SeatingOpportunity? {
    // The full intersection across all days is rebuilt on every call.
    return getSeatingOpportunitiesWithCapacityForAllDays(workCalendarDays).firstOrNull {
        it.uniqueId == seatingOpportunityId
    }
}

fun getFloorsForSeatingOpportunities(
    seatingOpportunities: List<SeatingOpportunity>
): List<Floor> {
    // If we have assigned seating, get the floor that seating is on if there is one
    seatingOpportunities.firstOrNull {
        it.eligibilityType == EligibilityType.assigned
    }?.let {
        // An assigned opportunity with no floor leaves the let and falls through to the
        // building-based floors below.
        return arrayListOf(it.floor ?: return@let)
    }

    // Only the first opportunity's building is used to choose floors.
    seatingOpportunities.firstOrNull().let { opportunity ->

        val building = opportunity?.building ?: return@let

        building.flexInfo?.let {
            // If flexInfo is null, execution reaches the last return, which gives
            // floorsWithEligibleSeating, the same as the else branch.
            if (it.maxFlexCheckInCapacity > 0) {
                // Show ALL floors when any are open flex for checkin
                return building.floors
            } else {
                return building.floorsWithEligibleSeating
            }
        }
    }

    // Returns an empty list when there are no opportunities.
    return seatingOpportunities.firstOrNull()?.building?.floorsWithEligibleSeating ?: arrayListOf()
}

fun getEligibleBuildingsForAllDays(
    updatedCalendarDays: List<WorkCalendarDay>,
): List<EligibleCheckInBuilding> {
    // first() throws on an empty list, so callers must pass at least one day. A null list on the
    // first day yields no buildings.
    updatedCalendarDays.first().eligibleCheckInBuildings ?: return emptyList()

    var intersectedBuildings: MutableList<EligibleCheckInBuilding> = mutableListOf()
    updatedCalendarDays.firstOrNull()?.eligibleCheckInBuildings?.let {
        intersectedBuildings.addAll(it)
    }

    // The first day is included and intersects with itself. Days whose list is null are skipped
    // rather than clearing the result.
    updatedCalendarDays.forEach { workCalendarDay ->
        // Keep only the buildings that are eligible on every day
        workCalendarDay.eligibleCheckInBuildings?.let {
            // intersect matches by equals, drops duplicates and keeps the order of the current
            // day's list.
            intersectedBuildings = it.intersect(intersectedBuildings).toMutableList()
        }
    }
    return intersectedBuildings.toList()
}

/**
 * Returns opportunities that are the same across all days provided, but come from different
 * combinations of opportunities on each day.
 */
fun getSeatingOpportunitiesWithCapacityForAllDays(workCalendarDays: List<WorkCalendarDay>): List<SeatingOpportunity> {
    val seatingOpportunities = hashMapOf<String, SeatingOpportunity>()
    val opportunityCount = hashMapOf<String, Int>()
    // Holds the ids that lack capacity on at least one day. One such day is enough to exclude the
    // id.
    val updatedSeatingOpportunities = hashMapOf<String, SeatingOpportunity>()

    // This reads each day's seatingOpportunities directly, not per building or department.
    workCalendarDays.forEach { optionDay ->
        optionDay.seatingOpportunities.forEach { opportunity ->
            if (!opportunity.doesHaveCapacity) {
                updatedSeatingOpportunities[opportunity.uniqueId] = opportunity
            }
            seatingOpportunities[opportunity.uniqueId] = opportunity
            opportunityCount[opportunity.uniqueId] =
                (opportunityCount[opportunity.uniqueId] ?: 0) + 1
        }
    }

    // Keep only the opportunities that have capacity and are present in all the days
    val opportunitiesInEveryDay = seatingOpportunities.filter { (opportunityId, _) ->
        !updatedSeatingOpportunities.containsKey(opportunityId) &&
            opportunityCount[opportunityId] == workCalendarDays.size
    }

    return opportunitiesInEveryDay.values.toMutableList()
}

/**
 * Returns opportunities that are the same across all days provided, but come from different
 * combinations of opportunities on each day. Filters the building down to the provided building
 */
fun getSeatingOpportunitiesWithCapacityForAllDays(
    workCalendarDays: List<WorkCalendarDay>,
    building: EligibleCheckInBuilding, //todo is this instead of the map above?  is that needed?
): List<SeatingOpportunity> {
    val updatedSeatingOpportunities = hashMapOf<String, SeatingOpportunity>()
    // Starts from the opportunities present in this building on every day, then removes any that
    // lack capacity on some day.
    val seatingOpportunitiesForAllDays = getSeatingOpportunitiesForAllDays(workCalendarDays, building)

    workCalendarDays.forEach { optionDay ->
        val buildingForDay = optionDay.getBuildingById(building.id)
        buildingForDay?.getSeatingOpportunities(optionDay.department)?.forEach { opportunity ->
            if (!opportunity.doesHaveCapacity) {
                updatedSeatingOpportunities[opportunity.uniqueId] = opportunity
            }
        }
    }

    // Remove any opportunity that doesn't have capacity on one of the days
    return seatingOpportunitiesForAllDays.filter {
        !updatedSeatingOpportunities.containsKey(it.uniqueId)
    }
}

/**
 * Returns the seating opportunity that should be used as the default pre-filled seat selection when
 * a building is selected at the building selection step.
 */
fun getSeatingOpportunityAvailableOnAllDaysForDefaultBuilding(
    workCalendarDays: List<WorkCalendarDay>,
    defaultBuildingId: String?,
): SeatingOpportunity? {
    // The default building is looked up only among the first day's buildings. A null or unmatched
    // id returns null.
    val defaultBuilding =
        workCalendarDays.firstOrNull()?.eligibleCheckInBuildings?.firstOrNull {
            it.id == defaultBuildingId
        } ?: return null

    // If nothing has capacity, a new SeatingOpportunity is built from the default building and the
    // first day's department. Past this point the result is never null.
    val seatingOpportunitiesWithCapacity =
        getSeatingOpportunitiesWithCapacityForAllDays(workCalendarDays, defaultBuilding)

    // Priority for selected building (same as in desk selection screen)
    // 1. Assigned
    // 2. Department pod
    // 3. Open pod
    // 4. Flex
    // 5. First with capacity
    return seatingOpportunitiesWithCapacity.firstOrNull {
        // These tiers check the pod's eligibilityType. An opportunity without a pod can only match
        // the flex tier or the first-with-capacity fallback.
        it.pod?.getParsedEligibilityType() == EligibilityType.assigned
    } ?: seatingOpportunitiesWithCapacity.firstOrNull {
        it.pod?.getParsedEligibilityType() == EligibilityType.department
    } ?: seatingOpportunitiesWithCapacity.firstOrNull {
        it.pod?.getParsedEligibilityType() == EligibilityType.open
    } ?: seatingOpportunitiesWithCapacity.firstOrNull {
        it.isFlex
    } ?: seatingOpportunitiesWithCapacity.firstOrNull()
    ?: SeatingOpportunity(defaultBuilding, null, null, workCalendarDays.first().department, false, !defaultBuilding.hasReachedCapacity())
    // todo is flex amount same for both days?
    // If no seating opportunities have capacity but there's still capacity in the building, just use flex booking
}

/**
 * Returns the seating opportunity that should be used as the default pre-filled seat selection,
 * picked from the opportunities of all buildings across all days provided.
 */
fun getDefaultSeatingOpportunityAvailableOnAllDays(
    workCalendarDays: List<WorkCalendarDay>
): SeatingOpportunity? {
    // This list and the next come from different sources: this one reads each day's
    // seatingOpportunities, the next reads buildings filtered by department.
    val opportunitiesWithCapacity = getSeatingOpportunitiesWithCapacityForAllDays(workCalendarDays)
    // This is used only for tiers 6 and 7. The result is null only when both lists are empty.
    val opportunitiesForAllDays = getSeatingOpportunitiesForAllDays(workCalendarDays)

    // Priority (same as in desk selection screen)
    // 1. Assigned
    // 2. Department pod
    // 3. Open pod
    // 4. Flex
    // 5. First with capacity
    // 6. Flex without capacity
    // 7. First without capacity
    return opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.assigned
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.department
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.open
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.isFlex
    } ?: opportunitiesWithCapacity.firstOrNull() ?: opportunitiesForAllDays.firstOrNull { opportunity ->
        opportunity.isFlex
    } ?: opportunitiesForAllDays.firstOrNull()
}

/**
 * Returns the seating opportunity that should be used as the default pre-filled seat selection for
 * the desk selection pages, which are displayed based on a selected building, with a map and the
 * option to switch buildings.
 */
fun getDefaultSeatingOpportunityAvailableOnAllDays(
    workCalendarDays: List<WorkCalendarDay>,
    building: EligibleCheckInBuilding
): SeatingOpportunity? {
    // The same priority applies, restricted to this building. Days without the building leave both
    // lists empty.
    val opportunitiesWithCapacity = getSeatingOpportunitiesWithCapacityForAllDays(
        workCalendarDays,
        building
    )
    val opportunitiesForAllDays = getSeatingOpportunitiesForAllDays(
        workCalendarDays,
        building
    )

    // Priority for selected building (same as in desk selection screen)
    // 1. Assigned
    // 2. Department pod
    // 3. Open pod
    // 4. Flex
    // 5. First with capacity
    // 6. Flex without capacity
    // 7. First without capacity
    return opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.assigned
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.department
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.pod?.getParsedEligibilityType() == EligibilityType.open
    } ?: opportunitiesWithCapacity.firstOrNull { opportunity ->
        opportunity.isFlex
    } ?: opportunitiesWithCapacity.firstOrNull() ?: opportunitiesForAllDays.firstOrNull { opportunity ->
        opportunity.isFlex
    } ?: opportunitiesForAllDays.firstOrNull()
}
