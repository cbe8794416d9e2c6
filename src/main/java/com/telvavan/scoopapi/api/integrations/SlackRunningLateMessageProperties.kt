/*
 * Holds the running-late message text together with an external id.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class SlackRunningLateMessageProperties(
    @Expose
    val externalId: String,

    @Expose
    val message: String,
)
