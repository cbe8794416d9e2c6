package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.workplaceplanner.coworker.ClaimingAccount

/**
 * An object representing a manual coworker that is returned from the API.
 */
data class ManualCoworkerResponse(
    @Expose val id: String,
    @Expose val firstName: String,
    @Expose val lastName: String,
    @Expose val email: String,
    @Expose val claimingAccount: ClaimingAccount,
)
