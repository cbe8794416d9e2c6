package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

const val GOOGLE_TIME_ZONE_SCOPE = "https://www.googleapis.com/auth/calendar.settings.readonly"

data class Integration(
    @Expose val provider: String,
    @Expose val type: IntegrationType?,
    @Expose val available: Boolean,
    @Expose val connected: Boolean,
    @Expose val scopes: List<IntegrationScope>,
) {
    /**
     * Returns null, not a fallback constant, for an unrecognized provider; callers must handle it.
     */
    val integrationProvider: IntegrationProvider? get() = try {
        IntegrationProvider.valueOf(provider)
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Same rule for type: only exact lowercase constant names match. Gson already reads type by
     * constant name, and an unlisted name leaves it null.
     */
    fun getIntegrationType(): IntegrationType? = type
}
