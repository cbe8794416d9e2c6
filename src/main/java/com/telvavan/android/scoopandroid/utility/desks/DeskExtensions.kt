/*
 * Each function here forwards to a same-named function that takes the receiver as an explicit
 * first argument, adding no logic of its own. Behaviour on an empty list, a null id or a missing
 * match is therefore whatever the called function does. Because the receiver is passed as an extra
 * argument, each call resolves to the overload that takes the list, floor or number, not back to
 * the extension.
 */
package com.telvavan.android.scoopandroid.utility.desks

import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/*
 * Receiver forms of the desk helpers in DeskUtils and DeskStringUtils, as the check-in and floor
 * screens call them: the list of days, the opportunities or the floor comes before the dot.
 */

fun List<WorkCalendarDay>.getEligibleBuildingsForAllDays(): List<EligibleCheckInBuilding> =
    getEligibleBuildingsForAllDays(this)

/**
 * The opportunity id is passed on unchanged, after the list of days.
 */
fun List<WorkCalendarDay>.doesSeatingOpportunityHaveCapacityForAllDays(seatingOpportunityId: String): Boolean =
    doesSeatingOpportunityHaveCapacityForAllDays(this, seatingOpportunityId)

/**
 * Same argument order as above: the day list first, then the id.
 */
fun List<WorkCalendarDay>.getSeatingOpportunityWithCapacityForId(seatingOpportunityId: String): SeatingOpportunity? =
    getSeatingOpportunityWithCapacityForId(this, seatingOpportunityId)

/**
 * A null defaultBuildingId is accepted and passed on as it is.
 */
fun List<WorkCalendarDay>.getSeatingOpportunityAvailableOnAllDaysForDefaultBuilding(
    defaultBuildingId: String?
): SeatingOpportunity? = getSeatingOpportunityAvailableOnAllDaysForDefaultBuilding(this, defaultBuildingId)

/**
 * Overloaded with the next function: this form takes no building, and the next form takes an
 * EligibleCheckInBuilding.
 */
fun List<WorkCalendarDay>.getDefaultSeatingOpportunityAvailableOnAllDays(): SeatingOpportunity? =
    getDefaultSeatingOpportunityAvailableOnAllDays(this)

fun List<WorkCalendarDay>.getDefaultSeatingOpportunityAvailableOnAllDays(
    building: EligibleCheckInBuilding
): SeatingOpportunity? = getDefaultSeatingOpportunityAvailableOnAllDays(this, building)

/**
 * Returns a list rather than a nullable single opportunity.
 */
fun List<WorkCalendarDay>.getSeatingOpportunitiesForAllDays(
    building: EligibleCheckInBuilding
): List<SeatingOpportunity> = getSeatingOpportunitiesForAllDays(this, building)

/**
 * Unlike the functions above, the receiver here is a list of opportunities, not days.
 */
fun List<SeatingOpportunity>.getFloorsForSeatingOpportunities(): List<Floor> =
    getFloorsForSeatingOpportunities(this)

fun Floor.getFloorNumberFormattableString(): FormattableString = getFloorNumberFormattableString(this)

/**
 * Nullable receiver, so this can be called on a null Int. Its result is nullable, unlike the Floor
 * form.
 */
fun Int?.getFloorNumberFormattableString(): FormattableString? = getFloorNumberFormattableString(this)

fun Floor.getNumDesksFormattableString(): FormattableString = getNumDesksFormattableString(this)
