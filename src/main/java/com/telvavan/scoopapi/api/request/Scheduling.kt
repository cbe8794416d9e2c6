/*
 * Combines a nullable sleepUntil string with nested reminder, suggestion and weekday trip objects,
 * each defaulting to a new instance.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class Scheduling(
    @Expose
    var sleepUntil: String? = null,
    @Expose
    val requestReminders: RequestReminders = RequestReminders(),
    @Expose
    val suggestionsEnabled: Suggestions = Suggestions(),
    @Expose
    val interestedInTripsOn: ForTrips = ForTrips()
)
