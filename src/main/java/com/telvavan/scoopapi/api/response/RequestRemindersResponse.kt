/*
 * Two Gson-exposed flags that switch distant and near request reminders on or off.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class RequestRemindersResponse(
        @Expose
        val distantEnabled: Boolean,

        @Expose
        val nearEnabled: Boolean
)
