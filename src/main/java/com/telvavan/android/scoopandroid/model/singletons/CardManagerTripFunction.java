/*
 * Pairs a captured OneWayTrip with a stream item and hands both to a CardManager handler. Index 0
 * treats the item as a SecondSeatingClaimResponse; any other index treats it as a TripRequest.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.SecondSeatingClaimResponse;

import io.reactivex.functions.Function;

public final class CardManagerTripFunction implements Function {
    public final int caseIndex;
    public final CardManager cardManager;
    /**
     * Fixed at construction and passed unchanged to both handlers, so each instance stays bound to
     * one trip.
     */
    public final OneWayTrip oneWayTrip;

    @Override
    public final Object apply(Object value) {
        CardManager cardManager = this.cardManager;
        OneWayTrip oneWayTrip = this.oneWayTrip;
        switch (this.caseIndex) {
            case 0:
                return CardManager.onSecondSeatingClaimed(cardManager, oneWayTrip, (SecondSeatingClaimResponse) value);
            // Only 0 selects the claim handler; 1, 2 or -1 all reach onTripUpdatedWithPopup.
            default:
                return CardManager.onTripUpdatedWithPopup(cardManager, oneWayTrip, (TripRequest) value);
        }
    }

    public CardManagerTripFunction(CardManager cardManager, OneWayTrip oneWayTrip, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cardManager = cardManager;
        this.oneWayTrip = oneWayTrip;
    }
}
