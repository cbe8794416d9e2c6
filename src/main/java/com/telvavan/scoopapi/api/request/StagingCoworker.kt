/*
 * Carries a coworker's email as its only, immutable, Gson-exposed field.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class StagingCoworker(@Expose val email: String)
