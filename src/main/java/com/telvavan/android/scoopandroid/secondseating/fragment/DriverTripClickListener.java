/*
 * Pairs a OneWayTrip with a click handler so that a click passes that trip back to
 * SecondSeatingDriverFragment. Case index 0 forwards a refresh-prospects click, and every other
 * index forwards an info-icon click.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

public final class DriverTripClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SecondSeatingDriverFragment fragment;
    /**
     * Captured at construction, so each click reports the trip this listener was built for,
     * whatever the fragment shows later.
     */
    public final OneWayTrip oneWayTrip;

    public DriverTripClickListener(SecondSeatingDriverFragment secondSeatingDriverFragment, OneWayTrip oneWayTrip, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = secondSeatingDriverFragment;
        this.oneWayTrip = oneWayTrip;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SecondSeatingDriverFragment.forwardRefreshProspectsClick(this.fragment, this.oneWayTrip, view);
                return;
            default:
                SecondSeatingDriverFragment.forwardInfoIconClick(this.fragment, this.oneWayTrip, view);
                return;
        }
    }
}
