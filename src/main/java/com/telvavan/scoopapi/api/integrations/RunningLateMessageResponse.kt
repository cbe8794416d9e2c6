/*
 * Wraps a single deep link string as a Gson-exposed field.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class RunningLateMessageResponse(
    @Expose val deepLink: String,
)
