/*
 * Keeps one suggestion state per trip, keyed by the trip's localCalendarDateAndTimeWindow string,
 * and publishes the whole map on a subject after every change.
 * createDefaultTentativeRequestAndFetchSuggestion builds a request from the account defaults and
 * the trip's active addresses and timeslots, then passes it to fetchSuggestionForOneWayTrip. That
 * method skips a request already loading or loaded, marks the entry LOADING, calls the trips API
 * and replaces the entry with a loaded or error state when the call finishes. The invalidate
 * methods remove entries so the next fetch goes back to the server. Subscribers receive the same
 * mutable map object, not a copy.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.repository

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionAndLoadingState
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView.SuggestionMode
import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.TripsApi
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequest
import com.telvavan.scoopapi.api.request.StagingTentativeTripRequestWrapper
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.response.TripRequestSuggestion
import com.telvavan.scoopapi.time.ScoopTimeZone
import com.telvavan.scoopapi.utils.timeSlotsToScoopModelIdOnly
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.PublishSubject

/**
 * The companion holds one shared instance; constructing another gives a separate map and subject
 * that no other caller sees.
 */
class SuggestionRepository {

    val tripsApi: TripsApi = ApiProvider.Instance.tripsApi()
    val accountManager: AccountManager = AccountManager.Instance

    /**
     * A PublishSubject only delivers to current subscribers, so a new subscriber sees nothing
     * until the next change or re-emission.
     */
    val tripSuggestionsDataObservable: PublishSubject<HashMap<String, SuggestionAndLoadingState>> =
        PublishSubject.create()
    /**
     * A newer request for the same key overwrites the earlier state, so each key holds at most one
     * state.
     */
    val tripSuggestionsData: HashMap<String, SuggestionAndLoadingState> = HashMap()

    fun createDefaultTentativeRequestAndFetchSuggestion(oneWayTrip: OneWayTrip) {
        // Trips without a flatCard get no default suggestion.
        if (oneWayTrip.flatCard == null) return

        // Each missing default below ends the method without touching the map or emitting.
        val isMorning = oneWayTrip.isMorning ?: return
        val requestMode = accountManager.defaultRequestMode ?: return
        val preferredMode = accountManager.defaultPreferredMode ?: return
        val startingAddress = ScoopModelIdOnly(oneWayTrip.activeFromAddress.serverId)
        val endingAddress = ScoopModelIdOnly(oneWayTrip.activeToAddress.serverId)
        // The account's default time strings for the morning or non-morning case are resolved into
        // slots in a time zone chosen from the two addresses; a null group or an empty result
        // means nothing is fetched.
        val defaultTimeWindow = oneWayTrip.activeTimeslotGroup
            ?.getTimeSlotsForTimeStrings(
                accountManager.getDefaultTimeSlots(isMorning),
                ScoopTimeZone.getScoopTimeZoneBasedOnAddress(oneWayTrip.activeFromAddress, oneWayTrip.activeToAddress)
            ) ?: return
        if (defaultTimeWindow.size == 0) return

        fetchSuggestionForOneWayTrip(
            oneWayTrip,
            StagingTentativeTripRequest(
                defaultTimeWindow.timeSlotsToScoopModelIdOnly(),
                startingAddress,
                endingAddress,
                requestMode,
                preferredMode
            )
        )
    }

    fun fetchSuggestionForOneWayTrip(
        oneWayTrip: OneWayTrip,
        stagingTentativeTripRequest: StagingTentativeTripRequest,
    ) {
        val timeWindowString = oneWayTrip.localCalendarDateAndTimeWindow
        val suggestionAndLoadingStateForTrip = tripSuggestionsData[timeWindowString]
        // Loading process for this same trip request has already started so do not provide call to
        // load again
        if (suggestionAndLoadingStateForTrip?.isLoadingForTentativeTripRequest(stagingTentativeTripRequest) == true) {
            tripSuggestionsDataObservable.onNext(tripSuggestionsData)
            return
        } else if (suggestionAndLoadingStateForTrip?.isLoadedForTentativeTripRequest(stagingTentativeTripRequest) == true) {
            // The same tentative request has already been loaded so return
            tripSuggestionsDataObservable.onNext(tripSuggestionsData)
            return
        }
        // LOADING is stored before the network call so that a repeated call with the same request
        // is caught by the check above.
        tripSuggestionsData[timeWindowString] = SuggestionAndLoadingState(
            SuggestionMode.LOADING,
            null,
            stagingTentativeTripRequest
        )
        tripSuggestionsDataObservable.onNext(tripSuggestionsData)
        // Without a bearer token the method returns after the LOADING emission and no request is
        // sent.
        val bearerToken = accountManager.bearerToken ?: return
        tripsApi.generateTripSuggestion(
            bearerToken,
            StagingTentativeTripRequestWrapper(stagingTentativeTripRequest)
        ).subscribe(
            object : DisposableSingleObserver<List<TripRequestSuggestion>>() {
                override fun onSuccess(tripRequestSuggestions: List<TripRequestSuggestion>) {
                    // Only the first suggestion in the response is kept; an empty list is still
                    // stored as SUGGESTION_LOADED, with a null suggestion.
                    if (tripRequestSuggestions.isEmpty()) {
                        tripSuggestionsData[timeWindowString] = SuggestionAndLoadingState(
                            SuggestionMode.SUGGESTION_LOADED,
                            null,
                            stagingTentativeTripRequest
                        )
                    } else tripSuggestionsData[timeWindowString] = SuggestionAndLoadingState(
                        SuggestionMode.SUGGESTION_LOADED,
                        tripRequestSuggestions[0],
                        stagingTentativeTripRequest
                    )
                    tripSuggestionsDataObservable.onNext(tripSuggestionsData)
                }

                override fun onError(e: Throwable) {
                    // Any failure is stored as ERROR with the request that produced it, then
                    // emitted so views can switch to the error layout.
                    tripSuggestionsData[timeWindowString] = SuggestionAndLoadingState(
                        SuggestionMode.ERROR,
                        null,
                        stagingTentativeTripRequest
                    ) // nothing to return with no suggestion
                    tripSuggestionsDataObservable.onNext(tripSuggestionsData)
                }
            }
        )
    }

    /**
     * Emits an empty map, and every later fetch goes to the server again.
     */
    fun invalidateAllSuggestions() {
        tripSuggestionsData.clear()
        tripSuggestionsDataObservable.onNext(tripSuggestionsData)
    }

    /**
     * Removes only this trip's key; other trips keep their cached states.
     */
    fun invalidateSuggestionForOneWayTrip(oneWayTrip: OneWayTrip) {
        val timeWindowString = oneWayTrip.localCalendarDateAndTimeWindow
        tripSuggestionsData.remove(timeWindowString)
        tripSuggestionsDataObservable.onNext(tripSuggestionsData)
    }

    /**
     * The instance is created eagerly when the companion is initialized; the synchronized getter
     * only returns that field.
     */
    companion object {
        private val myInstance = SuggestionRepository()
        @get:Synchronized
        val instance: SuggestionRepository
            get() = myInstance
    }
}
