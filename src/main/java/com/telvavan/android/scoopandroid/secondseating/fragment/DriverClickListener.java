/*
 * Sends a view click to one of two static forwarders on SecondSeatingDriverFragment, picked by the
 * case index fixed at construction: 0 forwards a retry click, and any other value forwards a
 * back-pressed click.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;

public final class DriverClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SecondSeatingDriverFragment fragment;

    public DriverClickListener(SecondSeatingDriverFragment secondSeatingDriverFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = secondSeatingDriverFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SecondSeatingDriverFragment.forwardRetryClick(this.fragment, view);
                return;
            default:
                SecondSeatingDriverFragment.forwardBackPressedClick(this.fragment, view);
                return;
        }
    }
}
