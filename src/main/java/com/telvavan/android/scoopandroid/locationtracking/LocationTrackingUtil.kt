package com.telvavan.android.scoopandroid.locationtracking

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingState.LocationAccuracy
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingState.TrackingState
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.Match.MatchMode
import com.telvavan.scoopapi.api.TrackingLocation
import com.telvavan.scoopapi.api.Waypoint

import java.util.HashMap

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

object LocationTrackingUtil {
    private const val TRACKING_PREFERENCES = "tracking_preferences"
    private const val CURRENT_MATCH_ID = "current_match_id"
    private val TAG = LocationTrackingUtil::class.java.simpleName
    private const val TRACKING_DESTINATION_PROXIMITY_m = 500
    private const val STOP_TRACKING_INTERVAL_min = 5

    @JvmStatic
    fun fromMatch(
        match: Match?,
        hasTripEnded: Boolean,
        account: Account
    ): LocationTrackingState.TrackingState {
        // Driver windows below need both pickup times, so a match without them maps to Error with
        // a warning instead of failing later.
        if (match == null || match.firstPickupTime == null || match.lastPickupTime == null) {
            val context: MutableMap<String, String> = HashMap()
            context["Match"] = if (match != null) match.serverId else "null_match"
            ScoopLog.logWarn("Invalid match for tracking state", context)
            return TrackingState.Error
        }
        // A match with no destination for this account is logged as an error and also yields
        // Error.
        val waypoint: Waypoint = match.destinationWaypoint(account)
            ?: return TrackingState.Error.also {
                val context: MutableMap<String, String> = HashMap()
                context["Match"] = match.serverId
                context["Account"] = account.serverId
                ScoopLog.logError("Could not find destination waypoint for an account in a match", context)
            }
        // Checks run in order. Departure more than 30 min ahead is BeforeTrip. Estimated departure
        // more than 30 min ago is AfterTrip. Then the mode decides, e.g. a passenger leaving in 20
        // min is BeforeTrip and one leaving in 5 min is PassengerPickup.
        val userDepartureInMinutes = match.minutesTilDeparture(account)

        // If the departure is more than 30 minutes away
        if (userDepartureInMinutes > 30) {
            return TrackingState.BeforeTrip
        }

        // If the departure was more than 30 minutes ago
        if (Duration.between(waypoint.estimatedDeparture, DateUtils.now()).toMinutes() > 30) {
            return TrackingState.AfterTrip
        }
        return if (match.mode == MatchMode.driver) {
            // toMinutes truncates toward zero, so a first pickup 10 min 59 s away counts as 10 and
            // gives DriverPickup, not DriverBefore.
            val minsUntilPickupStart =
                Duration.between(DateUtils.now(), match.firstPickupTime).toMinutes()
            val minsUntilPickupEnd =
                Duration.between(DateUtils.now(), match.lastPickupTime).toMinutes()
            if (minsUntilPickupStart > 10) {
                // If the driver's first pickup is in more than 10 minutes from now
                TrackingState.DriverBefore
            } else if (minsUntilPickupEnd > -10) {
                // If the driver's last pickup is more recent than 10 minutes ago
                TrackingState.DriverPickup
            } else if (!hasTripEnded) {
                // If we haven't detected the end of the trip
                TrackingState.DriverDuring
            } else {
                // If we've detected the end of the trip
                TrackingState.AfterTrip
            }
        } else {
            if (userDepartureInMinutes > 15) {
                // If the passenger's first pickup is in more than 15 minutes from now
                TrackingState.BeforeTrip
            } else if (userDepartureInMinutes > -15) {
                // If the passenger's pickup is more recent than 15 minutes ago
                TrackingState.PassengerPickup
            } else if (!hasTripEnded) {
                // If we haven't detected the end of the trip
                TrackingState.PassengerDuring
            } else {
                // If we've detected the end of the trip
                TrackingState.AfterTrip
            }
        }
    }

    @JvmStatic
    fun getCurrentMatchId(context: Context): String? {
        val prefs = getSharedPrefs(context)
        // Returns an empty string, not null, when no id has been stored.
        return prefs.getString(CURRENT_MATCH_ID, "")
    }

    private fun getSharedPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(TRACKING_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Check if we're within a threshold of the rider's destination.
     * Assumes that TrackingLocation is the most recently collected
     * @param match         Match that contains the rider
     * @param location      A cached TrackingLocation
     * @return true if the rider is close enough to their destination, or if no destination waypoint is found
     */
    @JvmStatic
    fun hasArrived(match: Match, location: TrackingLocation, account: Account): Boolean {
        val waypoint = match.destinationWaypoint(account)
        // Arrival means strictly under 500 m from the destination waypoint.
        return waypoint == null || distanceBetween(
            waypoint.googleLatLng,
            location.googleLatLng
        ) < TRACKING_DESTINATION_PROXIMITY_m
    }

    @JvmStatic
    fun hasTripEnded(match: Match, account: Account, arrivalTime: Instant?): Boolean {
        // until() counts whole minutes, so an arrival 5 min 59 s ago is still 5 and does not end
        // the trip. It takes 6 whole minutes.
        val arrivedLongAgo = arrivalTime != null &&
                arrivalTime.until(DateUtils.now(), ChronoUnit.MINUTES) > STOP_TRACKING_INTERVAL_min
        val pastEndTime = DateUtils.now().isAfter(match.getEndTime(account))
        // Either condition alone ends the trip, so passing the end time ends it even if no arrival
        // was recorded.
        return arrivedLongAgo || pastEndTime
    }

    @JvmStatic
    fun isLocationPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun setCurrentMatchId(context: Context, matchId: String) {
        val prefs = getSharedPrefs(context)
        prefs.edit().putString(CURRENT_MATCH_ID, matchId).apply()
    }

    @JvmStatic
    fun shouldBeTracking(
        currentMatch: Match?,
        isTrackingInBackground: Boolean,
        trackingState: TrackingState?
    ): Boolean {
        // BeforeTrip and every driver and passenger state keep tracking. Only AfterTrip, Error or
        // a missing input stop it.
        return currentMatch != null &&
                isTrackingInBackground &&
                trackingState != null &&
                trackingState != TrackingState.AfterTrip &&
                trackingState != TrackingState.Error
    }

    /**
     * Get the distance between two LatLng points
     */
    private fun distanceBetween(latLngA: LatLng, latLngB: LatLng): Float {
        val results = FloatArray(3)
        // results[0] receives the distance in metres. The other slots take the initial and final
        // bearings.
        Location.distanceBetween(
            latLngA.latitude,
            latLngA.longitude,
            latLngB.latitude,
            latLngB.longitude,
            results
        )
        return results[0]
    }

    @JvmStatic
    fun locationSettings(locationAccuracy: LocationAccuracy): LocationRequest {
        val millisToTrackingIntervalFactor = 1000
        // trackingInterval_s is in seconds, e.g. 10 gives a 10000 ms interval and a 1000 ms
        // fastest interval.
        return LocationRequest()
            .setInterval((locationAccuracy.trackingInterval_s * millisToTrackingIntervalFactor).toLong())
            // Fastest interval is a tenth of the tracking interval
            .setFastestInterval((locationAccuracy.trackingInterval_s * 100).toLong())
            .setPriority(locationAccuracy.powerAccuracy)
    }
}
