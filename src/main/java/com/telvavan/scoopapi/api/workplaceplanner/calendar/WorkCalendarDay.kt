package com.telvavan.scoopapi.api.workplaceplanner.calendar

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Represents the data associated with a day as returned by workplace planner's calendar API
 */
@Parcelize
data class WorkCalendarDay(
    @Expose val localCalendarDate: String,
    @Expose val workAttendanceIndication: WorkAttendanceIndication?,
    @Expose val eligibleCheckInBuildings: List<EligibleCheckInBuilding>?,
    /** The department the seating opportunities are looked up for. */
    var department: String? = null
) : Parcelable {
    /**
     * Null when the list is null; the first match wins on duplicate ids.
     */
    fun getBuildingById(id: String): EligibleCheckInBuilding? =
        eligibleCheckInBuildings?.firstOrNull { it.id == id }

    val eligibleBuildingForCheckIn: EligibleCheckInBuilding?
        get() = eligibleCheckInBuildings?.firstOrNull {
            // The compared id is null when there is no indication or no checked-in building.
            it.id == workAttendanceIndication?.building?.id
        }

    fun getFloorById(id: String): Floor? =
        eligibleCheckInBuildings?.firstNotNullOfOrNull {
            // Searches buildings in list order and returns the first floor with this id from any
            // building; null when the building list is null or nothing matches.
            it.floors.firstOrNull { floor -> floor.id == id }
        }

    /**
     * Returns string indication of whether the user is going to work or not for analytics reporting
     */
    fun getGoingToWorkIndicationStringForAnalytics(): String =
        workAttendanceIndication?.let { it.status.toString() } ?: "unspecified"

    /**
     * Get the available seating opportunities at the building(s) the user is associated with.
     */
    val seatingOpportunities: List<SeatingOpportunity>
        get() = eligibleCheckInBuildings
            ?.flatMap { it.getSeatingOpportunities(department) }
            ?: ArrayList()
}
