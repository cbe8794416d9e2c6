/*
 * Wraps the track and trips API clients for the tracking flow. Match refreshes and location
 * uploads return unsubscribed Singles for the caller to run. Driver location lookups are
 * subscribed here, and their results are pushed into a BehaviorSubject that observers read through
 * getTrackingLocationObservable.
 */
package com.telvavan.android.scoopandroid.locationtracking

import android.annotation.SuppressLint

import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.TripsApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.TrackingLocation

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.Instant

/**
 * Fetches and sends tracking data through the track and trips APIs
 */
object LocationTrackingRepository {

    private val trackApi = ApiProvider.Instance.trackApi()
    private val tripsApi: TripsApi = ApiProvider.Instance.tripsApi()

    /** Behavior subject to hold tracking location data  */
    private val trackingLocationSubject = BehaviorSubject.create<List<TrackingLocation>>()

    /**
     * New subscribers immediately get the last list emitted, if any.
     */
    fun getTrackingLocationObservable(): Observable<List<TrackingLocation>> {
        return trackingLocationSubject
    }

    fun refreshCurrentMatch(account: Account, matchId: String?): Single<Match>? {
        return tripsApi.getMatch(account.bearerToken, matchId)
    }

    fun sendTrackingData(
        account: Account,
        locations: List<TrackingLocation>
    ): Single<*>? {
        return trackApi.sendTrackingInfo(account.bearerToken, locations)
    }

    @SuppressLint("CheckResult")
    fun updateDriverLocation(driverAccount: Account, account: Account, lastDriverUpdate: Instant) {
        // The subscription result is dropped. On error the list is null and nothing is emitted, so
        // observers keep the previous value.
        trackApi.getLocation(account.bearerToken, driverAccount, lastDriverUpdate)
            .subscribe { trackingLocations, _ ->
                trackingLocations?.let { trackingLocationSubject.onNext(it) }
            }
    }
}
