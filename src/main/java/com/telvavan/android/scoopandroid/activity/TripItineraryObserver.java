/*
 * Routes trip itinerary LiveData updates to three static handlers on TripItineraryActivity, chosen
 * by kind. The stored activity is always passed first.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class TripItineraryObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final TripItineraryActivity activity;

    public TripItineraryObserver(TripItineraryActivity tripItineraryActivity, int kind) {
        this.kind = kind;
        this.activity = tripItineraryActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 1 expects a ResultOf, while kind 0 and the default take a Consumable. Any kind
        // other than 0 or 1 goes to the block state handler.
        switch (this.kind) {
            case 0:
                TripItineraryActivity.onCancellationOutcomeChanged(this.activity, (Consumable) value);
                return;
            case 1:
                TripItineraryActivity.onAccountResult(this.activity, (ResultOf) value);
                return;
            default:
                TripItineraryActivity.onBlockStateChanged(this.activity, (Consumable) value);
                return;
        }
    }
}
