/*
 * Guava predicate whose meaning depends on the service type: for FOR_SECOND_SEATING_TRIPS_MODEL
 * each value is a TimeSlot, kept when its anchor time is after the cutoff; for any other type each
 * value is an Instant checked by SecondSeatingProspectiveTrip.isBefore against the cutoff.
 */
package com.telvavan.scoopapi.api.response;

import com.google.common.base.Predicate;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import org.threeten.bp.Instant;

/**
 * Filters by cutoff time; the service type picks which model's check is applied.
 */
public final class TimeAfterPredicate implements Predicate {
    static final int FOR_SECOND_SEATING_TRIPS_MODEL = 0;
    public final int mServiceType;
    public final Instant mCutoffTime;

    public TimeAfterPredicate(int serviceType, Instant cutoffTime) {
        mServiceType = serviceType;
        mCutoffTime = cutoffTime;
    }

    @Override
    public final boolean apply(Object value) {
        switch (mServiceType) {
            case FOR_SECOND_SEATING_TRIPS_MODEL:
                // Values of the wrong type for the chosen service type throw ClassCastException
                // here.
                return SecondSeatingRequest.isSlotAfter(mCutoffTime, (TimeSlot) value);
            default:
                return SecondSeatingProspectiveTrip.isBefore(mCutoffTime, (Instant) value);
        }
    }
}
