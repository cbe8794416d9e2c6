/*
 * Request payload whose Gson-exposed fields default to null and a fresh HybridWorkDigest.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class WorkAttendancePlan(
    @Expose
    var weeklyRemindersEnabled: Boolean? = null,
    @Expose
    var digest: HybridWorkDigest = HybridWorkDigest()
)
