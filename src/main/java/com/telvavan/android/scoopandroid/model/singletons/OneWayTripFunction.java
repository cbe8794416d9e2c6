/*
 * Combines a captured OneWayTrip with a stream item through one of two static CardManager helpers
 * and returns the helper's result. No CardManager instance is involved.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import io.reactivex.functions.Function;

public final class OneWayTripFunction implements Function {
    public final int caseIndex;
    public final OneWayTrip oneWayTrip;

    @Override
    public final Object apply(Object value) {
        OneWayTrip oneWayTrip = this.oneWayTrip;
        switch (this.caseIndex) {
            // The item here is a second OneWayTrip, which copySecondSeatingTriggerTo receives
            // after the captured one.
            case 0:
                return CardManager.copySecondSeatingTriggerTo(oneWayTrip, (OneWayTrip) value);
            // Any index but 0 treats the item as a ShiftWorkingCard and calls
            // matchShiftWorkingCard.
            default:
                return CardManager.matchShiftWorkingCard(oneWayTrip, (ShiftWorkingCard) value);
        }
    }

    public OneWayTripFunction(OneWayTrip oneWayTrip, int caseIndex) {
        this.caseIndex = caseIndex;
        this.oneWayTrip = oneWayTrip;
    }
}
