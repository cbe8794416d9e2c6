/*
 * Groups the exposed scheduling and workAttendancePlan settings, each defaulting to a new
 * instance.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class Communication(
    @Expose
    val scheduling: Scheduling = Scheduling(),
    @Expose
    val workAttendancePlan: WorkAttendancePlan = WorkAttendancePlan()
)
