/*
 * Email and Slack switches, where null means unset rather than false.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class HybridWorkDigestSettings(
    @Expose
    var emailEnabled: Boolean? = null,
    @Expose
    var slackEnabled: Boolean? = null
)
