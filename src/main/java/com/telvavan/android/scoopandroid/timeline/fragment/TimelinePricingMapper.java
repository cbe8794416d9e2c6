/*
 * Maps a OneWayTrip, as an RxJava function, into a trip built by TimelineFragment with the
 * PricingQuote captured at construction; the kind code picks between the priced and repriced
 * builders.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.PricingQuote;

import io.reactivex.functions.Function;

public final class TimelinePricingMapper implements Function {
    public final int kind;
    public final TimelineFragment fragment;
    public final PricingQuote pricingQuote;

    public TimelinePricingMapper(TimelineFragment fragment, PricingQuote pricingQuote, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.pricingQuote = pricingQuote;
    }


    @Override
    public final Object apply(Object value) {
        // Only kind 0 uses buildPricedTrip; all other kinds call buildRepricedTrip with the same
        // quote and trip.
        switch (kind) {
            case 0: {
                return TimelineFragment.buildPricedTrip(fragment, pricingQuote, (OneWayTrip) value);
            }
            default: {
                return TimelineFragment.buildRepricedTrip(fragment, pricingQuote, (OneWayTrip) value);
            }
        }
    }
}
