/*
 * Carries one Gson-exposed flag, sms, for suggestion settings.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class Suggestions(
    @Expose val sms: Boolean
)
