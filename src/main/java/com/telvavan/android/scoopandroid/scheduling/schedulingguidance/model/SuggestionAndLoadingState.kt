/*
 * Holds the suggestion mode together with the suggestion and the tentative request it relates to.
 * Callers can ask whether a given request is already loading or loaded.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model

import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequest
import com.telvavan.scoopapi.api.response.TripRequestSuggestion

data class SuggestionAndLoadingState(
    val suggestionMode: SuggestionView.SuggestionMode = SuggestionView.SuggestionMode.LOADING,
    val tripSuggestion: TripRequestSuggestion? = null,
    val tentativeTripRequest: StagingTentativeTripRequest? = null,
) {
    /**
     * Both checks return false when no tentative request is stored, because the null-safe match
     * yields null and null == true is false.
     */
    fun isLoadedForTentativeTripRequest(
        stagingTentativeTripRequest: StagingTentativeTripRequest
    ): Boolean {
        return suggestionMode == SuggestionView.SuggestionMode.SUGGESTION_LOADED
                && tentativeTripRequest?.doesMatchTentativeRequest(stagingTentativeTripRequest) == true
    }

    fun isLoadingForTentativeTripRequest(
        stagingTentativeTripRequest: StagingTentativeTripRequest
    ): Boolean {
        return suggestionMode == SuggestionView.SuggestionMode.LOADING
                && tentativeTripRequest?.doesMatchTentativeRequest(stagingTentativeTripRequest) == true
    }
}
