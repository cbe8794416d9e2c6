/*
 * Gson fills the private flag, and callers read it only through shouldRequestFeedback().
 */
package com.telvavan.scoopapi.api

import com.google.gson.annotations.Expose

class RequestFeedback(
    @field:Expose private val shouldRequestFeedback: Boolean
) {
    fun shouldRequestFeedback(): Boolean {
        return shouldRequestFeedback
    }
}
