/*
 * Carries a time zone and an acceptance flag that defaults to true.
 */
package com.telvavan.scoopapi.api.workplaceplanner.healthandsafety

import com.google.gson.annotations.Expose

data class StagingHealthAndSafetySubmission(
    @Expose
    val isAccepted: Boolean = true,
    @Expose
    val timeZone: String
)
