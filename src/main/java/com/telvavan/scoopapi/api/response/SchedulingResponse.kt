/*
 * Groups the Gson-exposed scheduling settings: optional sleep-until text, reminder flags,
 * suggestions and per-day trip interest.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class SchedulingResponse(
    @Expose
    val sleepUntil: String?,

    @Expose
    val requestReminders: RequestRemindersResponse,

    @Expose
    val suggestionsEnabled: Suggestions,

    @Expose
    val interestedInTripsOn: ForTripsResponse
)
