/*
 * Holds scheduling settings exposed to Gson and turns the free-text preferred request mode into a
 * PartialTripRequest.PreferredMode value.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest

data class SchedulingSettingsResponse(
    @Expose val preferredRequestMode: String?,
    @Expose val doesNotHaveCar: Boolean,
    @Expose val shiftWorking: ShiftWorkingSettings
) {
    fun getPreferredRequestModeEnum(): PartialTripRequest.PreferredMode? {
        if (preferredRequestMode == null) {
            return null
        }

        // valueOf needs the exact constant name, so an unknown or differently cased string yields
        // null instead of throwing.
        return try {
            PartialTripRequest.PreferredMode.valueOf(preferredRequestMode)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
