/*
 * Lets one Observer class serve five LiveData streams of SecondSeatingPassengerFragment. The case
 * index set at construction picks the static handler, and the untyped value is cast to what that
 * handler expects.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class PassengerObserver implements Observer {
    public final int caseIndex;
    public final SecondSeatingPassengerFragment fragment;

    public PassengerObserver(SecondSeatingPassengerFragment secondSeatingPassengerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = secondSeatingPassengerFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Index 0 is toast-and-exit, 1 the trip, 2 request expiry, and 3 a View.OnClickListener
        // delivered as data for the button banner. Any other index shows backup commute options,
        // so an out-of-range index never fails here.
        switch (this.caseIndex) {
            case 0:
                SecondSeatingPassengerFragment.onShowToastAndExitChanged(this.fragment, (Consumable) value);
                return;
            case 1:
                SecondSeatingPassengerFragment.onOneWayTripChanged(this.fragment, (OneWayTrip) value);
                return;
            case 2:
                SecondSeatingPassengerFragment.onRequestExpiredChanged(this.fragment, (Consumable) value);
                return;
            case 3:
                SecondSeatingPassengerFragment.updateButtonBannerListener(this.fragment, (View.OnClickListener) value);
                return;
            default:
                SecondSeatingPassengerFragment.showBackupCommuteOptions(this.fragment, (Consumable) value);
                return;
        }
    }
}
