/*
 * Pairs the weekly reminder flag with a HybridWorkDigest, both exposed to Gson.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class WorkAttendancePlan(
    @Expose val weeklyRemindersEnabled: Boolean,
    @Expose val digest: HybridWorkDigest
)
