package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.response.TripRequestSuggestion
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest

data class StagingTentativeTripRequest(
    @Expose val timeSlots: List<ScoopModelIdOnly> = ArrayList(),
    @Expose val fromAddress: ScoopModelIdOnly = ScoopModelIdOnly("id"),
    @Expose val toAddress: ScoopModelIdOnly = ScoopModelIdOnly("id"),
    @Expose val mode: PartialTripRequest.RequestMode? = PartialTripRequest.RequestMode.driver,
    @Expose val preferredMode: PartialTripRequest.PreferredMode? = PartialTripRequest.PreferredMode.driver
) {

    /**
     * Validates whether times are changed, disregarding the order.
     */
    private fun areTimesChanged(
        originalTimeSlots: List<ScoopModelIdOnly>,
        newTimeSlots: List<ScoopModelIdOnly>
    ): Boolean {
        // Different sizes always count as changed; equal sizes fall through to the per-id check
        // below.
        if (originalTimeSlots.size != newTimeSlots.size) {
            return true
        }

        // Each new id only needs to appear somewhere in the original, so duplicates are not
        // counted: [a, a, b] against [a, b, b] reports unchanged.
        for (newTimeSlot in newTimeSlots) {
            var match = false
            for (originalTime in originalTimeSlots) {
                if (newTimeSlot.id.equals(originalTime.id)) {
                    match = true
                }
            }
            if (!match) {
                return true
            }
        }

        return false
    }

    /**
     * A tentative trip request is considered accepted if the request mode is either or equals the
     * suggestion mode, and all the suggested times are among the times being requested.
     */
    fun doesImplicitlyAcceptSuggestion(tripRequestSuggestion: TripRequestSuggestion): Boolean {
        // Suggested slots are matched by serverId against this request's ids; an empty suggestion
        // list passes, leaving only the mode check.
        for (suggestedTime in tripRequestSuggestion.timeSlots) {
            var match = false
            for (time in timeSlots) {
                if (time.id == suggestedTime.serverId) {
                    match = true
                }
            }
            if (!match) {
                return false
            }
        }
        // A request mode of either accepts any suggestion mode.
        return mode == PartialTripRequest.RequestMode.either ||
            mode == tripRequestSuggestion.mode
    }

    /**
     * Tests whether the given tentative request has the same modes, addresses and time slots
     * (in any order) as this one.
     */
    fun doesMatchTentativeRequest(
        stagingTentativeTripRequest: StagingTentativeTripRequest
    ): Boolean {
        // A null mode on the other request never matches, even when this mode is also null.
        if (stagingTentativeTripRequest.mode == null || stagingTentativeTripRequest.mode != mode) {
            return false
        }
        if (stagingTentativeTripRequest.preferredMode == null ||
            stagingTentativeTripRequest.preferredMode != preferredMode
        ) {
            return false
        }
        // Addresses are compared by id only.
        if (stagingTentativeTripRequest.fromAddress.id != fromAddress.id) {
            return false
        }
        if (stagingTentativeTripRequest.toAddress.id != toAddress.id) {
            return false
        }
        return !areTimesChanged(stagingTentativeTripRequest.timeSlots, timeSlots)
    }
}
