package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class IntegrationScope(
    @Expose val name: String,
    @Expose val granted: Boolean,
    // Sent with the account's accepted scopes; absent from the scopes listed inside an Integration.
    @Expose val provider: String? = null,
    @Expose val scope: Scope? = null,
) {
    /**
     * As in Integration: null for a missing or unrecognized provider.
     */
    val integrationProvider: IntegrationProvider? get() = try {
        provider?.let { IntegrationProvider.valueOf(it) }
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Exact, case-sensitive match against GOOGLE_TIME_ZONE_SCOPE; granted is not checked.
     */
    val isTimeZoneScope get() = name == GOOGLE_TIME_ZONE_SCOPE
}
