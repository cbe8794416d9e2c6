package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.android.scoopandroid.R
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest

/**
 * A data class that pairs a [PartialTripRequest.RequestMode] and [PartialTripRequest.PreferredMode] together.
 * Includes information about whether or not the user has a car.
 */
data class RequestModeAndPreferredMode(
    val requestMode: PartialTripRequest.RequestMode?,
    val preferredMode: PartialTripRequest.PreferredMode?,
    val doesUserHaveCar: Boolean,
    val isDriverApprovalPending: Boolean
) {
    /**
     * Gets an int res id for a human readable string representing the preferred mode.
     */
    val requestModeStringId: Int
        get() {
        // The label depends only on preferredMode; requestMode and the car flags are not read
        // here.
        return when (preferredMode) {
            PartialTripRequest.PreferredMode.driver -> {
                R.string.scheduling_mode_drive
            }
            PartialTripRequest.PreferredMode.passenger -> {
                R.string.scheduling_mode_ride
            }
            else -> {
                // A null preferred mode, or any mode other than driver or passenger, asks the user
                // to choose a role.
                R.string.scheduling_mode_choose_role
            }
        }
    }
}
