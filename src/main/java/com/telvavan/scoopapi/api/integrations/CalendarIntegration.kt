/*
 * Holds a service name with its access and refresh tokens as Gson-exposed fields.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class CalendarIntegration (
    @Expose val service: String,
    @Expose val accessToken: String,
    @Expose val refreshToken: String,
)
