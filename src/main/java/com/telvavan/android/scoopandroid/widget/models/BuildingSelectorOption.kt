package com.telvavan.android.scoopandroid.widget.models

import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding

/**
 * An eligible check-in building option for the building selector.
 */
data class BuildingSelectorOption(
    val eligibleCheckInBuilding: EligibleCheckInBuilding,
) {

    /**
     * Read from the wrapped building on each access.
     */
    val id: String
        get() = eligibleCheckInBuilding.id

    /**
     * May be null, so callers need a fallback label.
     */
    val name: String?
        get() = eligibleCheckInBuilding.name
}
