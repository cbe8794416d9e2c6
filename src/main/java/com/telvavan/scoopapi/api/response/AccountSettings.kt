/*
 * Holds scheduling and communication settings and derives a two-state shift working status from
 * the scheduling section.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

/**
 * API POJO
 */
data class AccountSettings(
    @Expose
    val scheduling: SchedulingSettingsResponse,
    @Expose
    val communication: CommunicationResponse,
) {
    /**
     * Recomputed on every read: true maps to Enabled, false to Disabled.
     */
    val shiftWorkingStatus: ShiftWorkingStatus get() {
        return if (scheduling.shiftWorking.isEnabled) {
            ShiftWorkingStatus.Enabled
        } else {
            ShiftWorkingStatus.Disabled
        }
    }
}
