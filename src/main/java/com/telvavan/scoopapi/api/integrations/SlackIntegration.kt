/*
 * Carries a Slack integration's raw status; the typed view is recomputed on every read.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class SlackIntegration(

    @Expose
    val status: String,
) {
    val integrationStatusType: IntegrationStatusType
        get() = IntegrationStatusType.from(status)
}
