package com.telvavan.android.scoopandroid.locationtracking

import com.google.android.gms.location.LocationRequest
import kotlin.jvm.JvmField

/**
 * Holds the various states of location tracking.
 */
class LocationTrackingState {

    /**
     * The tracking states, each with the location accuracy and the send interval it uses. An
     * [error state][TrackingState.Error] can also be entered.
     */
    enum class TrackingState(
        @JvmField
        val locationAccuracy: LocationAccuracy,
        @JvmField
        val sendInterval_s: Long,
    ) {
        BeforeTrip(
            locationAccuracy = LocationAccuracy.None,
            sendInterval_s = TRACKING_SEND_INTERVAL_NONE_s,
        ),

        DriverBefore(
            locationAccuracy = LocationAccuracy.Medium,
            sendInterval_s = TRACKING_SEND_INTERVAL_LOW_s,
        ),

        /**
         * The only state using High accuracy and the 3 s send interval; every other active state
         * uses Medium accuracy with 30 s sends.
         */
        DriverPickup(
            locationAccuracy = LocationAccuracy.High,
            sendInterval_s = TRACKING_SEND_INTERVAL_HIGH_s,
        ),

        /**
         * Fixes arrive every 15 s but are sent every 30 s, so about two fixes occur per send.
         */
        DriverDuring(
            locationAccuracy = LocationAccuracy.Medium,
            sendInterval_s = TRACKING_SEND_INTERVAL_LOW_s,
        ),

        PassengerPickup(
            locationAccuracy = LocationAccuracy.Medium,
            sendInterval_s = TRACKING_SEND_INTERVAL_LOW_s,
        ),

        PassengerDuring(
            locationAccuracy = LocationAccuracy.Medium,
            sendInterval_s = TRACKING_SEND_INTERVAL_LOW_s,
        ),

        AfterTrip(
            locationAccuracy = LocationAccuracy.None,
            sendInterval_s = TRACKING_SEND_INTERVAL_NONE_s,
        ),

        /**
         * Something has gone wrong with location tracking.
         */
        Error(
            locationAccuracy = LocationAccuracy.None,
            sendInterval_s = TRACKING_SEND_INTERVAL_NONE_s,
        ),
    }

    /**
     * There are multiple levels of accuracy for location.
     *
     * @property trackingInterval_s the number of seconds between location events for this level
     * of accuracy
     * @property powerAccuracy the corresponding GMS priority number for this level of accuracy
     */
    enum class LocationAccuracy(
        @JvmField
        val trackingInterval_s: Long,
        @JvmField
        val powerAccuracy: Int,
    ) {
        /**
         * Takes its fix interval from TRACKING_SEND_INTERVAL_NONE_s, so fixes come at most every
         * 7200 s (two hours).
         */
        None(
            trackingInterval_s = TRACKING_SEND_INTERVAL_NONE_s,
            powerAccuracy = LocationRequest.PRIORITY_NO_POWER,
        ),
        /**
         * Its 30 s fix interval is shared with TRACKING_SEND_INTERVAL_LOW_s, so changing that
         * constant changes both.
         */
        Low(
            trackingInterval_s = TRACKING_SEND_INTERVAL_LOW_s,
            powerAccuracy = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        ),
        /**
         * Medium and High share priority 100 and differ only in fix interval, 15 s against 3 s.
         */
        Medium(
            trackingInterval_s = 15,
            powerAccuracy = LocationRequest.PRIORITY_HIGH_ACCURACY,
        ),
        High(
            trackingInterval_s = TRACKING_SEND_INTERVAL_HIGH_s,
            powerAccuracy = LocationRequest.PRIORITY_HIGH_ACCURACY,
        ),
    }

    companion object {
        /**
         * The tick interval, in seconds, for checking whether a location update should be sent.
         */
        const val TRACKING_TICK_INTERVAL_s: Int = 2

        /**
         * How frequently we send location updates when there is no reason to send them fast.
         */
        const val TRACKING_SEND_INTERVAL_LOW_s: Long = 30

        /**
         * How frequently we send location updates when we want updates very frequently.
         */
        const val TRACKING_SEND_INTERVAL_HIGH_s: Long = 3

        /**
         * How frequently we send location updates when we have no reason to be sending updates.
         */
        const val TRACKING_SEND_INTERVAL_NONE_s: Long = 2 * 60 * 60
    }

}
