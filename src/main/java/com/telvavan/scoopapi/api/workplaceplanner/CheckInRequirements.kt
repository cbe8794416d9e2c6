/*
 * Carries body, header, title and a nullable id, each marked for Gson.
 */
package com.telvavan.scoopapi.api.workplaceplanner

import com.google.gson.annotations.Expose

data class CheckInRequirements(
    @Expose val body: String,
    @Expose val header: String,
    @Expose val id: String?,
    @Expose val title: String
)
