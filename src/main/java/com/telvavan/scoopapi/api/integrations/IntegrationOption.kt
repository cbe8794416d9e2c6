/*
 * Wraps a single action URL as a Gson-exposed field.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class IntegrationOption (
    @Expose val actionUrl: String
)
