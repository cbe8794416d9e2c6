/*
 * Defines String key names, each value being the camel-case form of its constant, such as
 * oneWayTrip for ONE_WAY_TRIP.
 */
package com.telvavan.android.scoopandroid.constants;

public class Keys {
    public static final String TRIGGERING_TRIP_REQUEST_ID = "triggeringTripRequestId";
    public static final String IS_BACKUP_REDEEMED = "isBackupRedeemed";
    public static final String SHIFT_WORKING_CARD = "shiftWorkingCard";
    public static final String ONE_WAY_TRIP = "oneWayTrip";
}
