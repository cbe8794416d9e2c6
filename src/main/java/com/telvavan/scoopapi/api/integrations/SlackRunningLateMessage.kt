/*
 * Payload pairing a fixed runningLate type tag with its message properties.
 */
package com.telvavan.scoopapi.api.integrations

import com.google.gson.annotations.Expose

data class SlackRunningLateMessage(
    @Expose
    val type: String = "runningLate",
    @Expose
    val properties: SlackRunningLateMessageProperties
)
