package com.telvavan.android.scoopandroid.model.timelinemodel;

import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.Function;

/**
 * Function that maps an account to a request of OneWayTripHelper, chosen by the selector
 */
public final class OneWayTripFunction implements Function {

    public final int selector;
    public final TripsApi api;
    public final OneWayTrip trip;

    public OneWayTripFunction(TripsApi api, OneWayTrip trip, int selector) {
        // The selector is used to determine which method we call in OneWayTripHelper
        this.selector = selector;
        this.api = api;
        this.trip = trip;
    }

    /**
     * The input must be an Account, or the cast throws ClassCastException. Selector 0 gives the
     * shift-working quote, 1 the classic quote, and 2 or any other value the backup options.
     */
    @Override
    public final Object apply(Object value) {
        Account account = (Account) value;
        switch (selector) {
            case 0:
                return OneWayTripHelper.pricingQuoteForShiftWorkingTrip(api, trip, account);
            case 1:
                return OneWayTripHelper.pricingQuoteForClassicTrip(api, trip, account);
            case 2:
            default:
                return OneWayTripHelper.backupOptionsForTrip(api, trip, account);
        }
    }
};
