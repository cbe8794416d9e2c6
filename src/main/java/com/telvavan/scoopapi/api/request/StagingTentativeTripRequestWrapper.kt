/*
 * Wraps a tentative trip request in a single Gson-exposed field.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class StagingTentativeTripRequestWrapper(
    @Expose
    val tentativeTripRequest: StagingTentativeTripRequest
)
