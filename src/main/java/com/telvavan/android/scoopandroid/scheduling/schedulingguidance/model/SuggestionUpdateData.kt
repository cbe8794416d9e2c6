/*
 * Compares a trip suggestion with the tentative request it answers, to tell whether the suggestion
 * changes the requested times or mode. It also tells whether two update snapshots differ. The
 * change checks read tentativeTripRequest, suggestedTrip.timeSlots and the two modes.
 * isDifferentUpdateData compares the suggestion, the address server ids and the tentative requests
 * in turn, and returns at the first difference.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model

import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequest
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.response.TripRequestSuggestion
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest
import com.telvavan.scoopapi.utils.timeSlotsToScoopModelIdOnly

import org.threeten.bp.Instant

import test.mockdata.MockAddress

data class SuggestionUpdateData(
    val suggestedTrip: TripRequestSuggestion = TripRequestSuggestion(),
    val fromAddress: Address = MockAddress.addressHome1(),
    val toAddress: Address = MockAddress.addressWork1(),
    val preferredTime: Instant? = null,
    val isFirstTimeScheduling: Boolean = false,
    val tentativeTripRequest: StagingTentativeTripRequest? = null
) {
    /**
     * True when the times changed or the requested mode doesn't cover the suggested mode.
     */
    fun areAnyRequestItemsChanged(): Boolean {
        return areTimesChanged() || !doesModeContainSuggestedMode()
    }

    /**
     * True when both the times changed and the requested mode doesn't cover the suggested mode.
     */
    fun areMultipleRequestItemsChanged(): Boolean {
        return !doesModeContainSuggestedMode() && areTimesChanged()
    }

    fun areTimesChanged(): Boolean {
        // With no tentative request there is nothing to compare against, so the times count as
        // changed.
        val originalIds = tentativeTripRequest?.timeSlots ?: return true
        if (suggestedTrip.timeSlots.size != originalIds.size) {
            return true
        }
        return areTimesChanged(
            originalIds,
            suggestedTrip.timeSlots.timeSlotsToScoopModelIdOnly()
        )
    }

    fun doesModeContainSuggestedMode(): Boolean {
        // A request mode of either covers any suggested mode; a null tentative request gives false
        // here, which makes areAnyRequestItemsChanged true.
        return tentativeTripRequest?.mode == PartialTripRequest.RequestMode.either ||
                tentativeTripRequest?.mode == suggestedTrip.mode
    }

    fun isDifferentUpdateData(other: SuggestionUpdateData): Boolean {
        if (!other.suggestedTrip.doesMatch(suggestedTrip)) {
            return true
        }
        if (other.fromAddress.serverId != fromAddress.serverId) {
            return true
        }
        if (other.toAddress.serverId != toAddress.serverId) {
            return true
        }

        val otherTentativeRequest = other.tentativeTripRequest
        // A tentative request present on only one side counts as a difference; when both are null,
        // the code falls through to false.
        if (otherTentativeRequest == null && tentativeTripRequest != null) {
            return true
        }
        if (otherTentativeRequest != null && tentativeTripRequest == null) {
            return true
        }
        if (otherTentativeRequest != null && tentativeTripRequest != null) {
            if (!otherTentativeRequest.doesMatchTentativeRequest(tentativeTripRequest)) {
                return true
            }
        }
        return false
    }

    private fun areTimesChanged(
        originalTimeSlots: List<ScoopModelIdOnly>,
        newTimeSlots: List<ScoopModelIdOnly>
    ): Boolean {
        if (originalTimeSlots.size != newTimeSlots.size) return true

        for (newModel in newTimeSlots) {
            // Only checks that each new id appears among the originals, in any order: original ids
            // [1,2] against new [2,1] are unchanged, and [1,2] against [1,1] also reads as
            // unchanged.
            if (originalTimeSlots.find { it.id == newModel.id } == null) return true
        }
        return false
    }
}
