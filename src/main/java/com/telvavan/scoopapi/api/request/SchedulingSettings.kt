/*
 * Holds scheduling preferences as Gson-exposed fields. The nested shift-working settings default
 * to a fresh instance instead of null.
 */
package com.telvavan.scoopapi.api.request

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest

data class SchedulingSettings(
    @Expose var preferredRequestMode: String? = null,
    @Expose var doesNotHaveCar: Boolean? = null,
    @Expose val shiftWorking: ShiftWorkingSettings = ShiftWorkingSettings(),
) {
    fun setPreferredRequestMode(preferredMode: PartialTripRequest.PreferredMode?) {
        // A null mode, or one whose string form is empty, leaves preferredRequestMode unchanged
        // rather than clearing it.
        if (preferredMode != null && !TextUtils.isEmpty(preferredMode.toString())) {
            preferredRequestMode = preferredMode.toString()
        }
    }
}
