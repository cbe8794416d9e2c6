/*
 * Per-digest email and Slack delivery switches, exposed to Gson serialization.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class HybridWorkDigestSettings(@Expose val emailEnabled: Boolean,
                                    @Expose val slackEnabled: Boolean)
