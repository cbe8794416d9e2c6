/*
 * Gson-exposed record of an account's id and whether it was accessed.
 */
package com.telvavan.scoopapi.api.workplaceplanner.coworker

import com.google.gson.annotations.Expose

data class ClaimingAccount(
    @Expose
    val id: String,
    @Expose
    val wasAccessed: Boolean
)
