/*
 * Groups the scheduling and work attendance plan sections of communication settings.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class CommunicationResponse(
    @Expose
    val scheduling: SchedulingResponse,
    @Expose
    val workAttendancePlan: WorkAttendancePlan
)
