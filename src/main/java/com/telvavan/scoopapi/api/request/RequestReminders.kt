/*
 * Mutable distant and near reminder switches that stay null until set.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class RequestReminders(
    @Expose
    var distantEnabled: Boolean? = null,
    @Expose
    var nearEnabled: Boolean? = null
)
