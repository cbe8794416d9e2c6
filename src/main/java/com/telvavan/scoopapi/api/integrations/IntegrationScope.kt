package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class IntegrationScope(
    @Expose val name: String,
    @Expose val granted: Boolean,
) {
    /**
     * Exact, case-sensitive match against GOOGLE_TIME_ZONE_SCOPE; granted is not checked.
     */
    val isTimeZoneScope get() = name == GOOGLE_TIME_ZONE_SCOPE
}
