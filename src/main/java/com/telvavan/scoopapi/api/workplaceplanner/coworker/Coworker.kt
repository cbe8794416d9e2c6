package com.telvavan.scoopapi.api.workplaceplanner.coworker

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.ProfilePhoto

/**
 * This data class represents Workplace Planner's Coworker model.
 */
data class Coworker(
    @Expose
    val firstName: String,
    @Expose
    val lastName: String?,
    @Expose
    val profilePhoto: ProfilePhoto?,
    @Expose
    val email: String?,
    @Expose
    val claimingAccount: ClaimingAccount,
    @Expose
    val hasReports: Boolean,
    @Expose
    val hasManager: Boolean
)
