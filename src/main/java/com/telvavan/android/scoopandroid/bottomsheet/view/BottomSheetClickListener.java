/*
 * Sends a click to one of two view handlers chosen by caseId. It passes the stored layout, cast to
 * that handler's view class, along with the stored argument and the clicked view.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Click listener whose caseId selects which view's handler receives the click.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Only 0 selects ConfirmedRideHeaderView. Any other value treats layout as a
     * MatchedPassengerView and argument as a View.OnClickListener.
     */
    public final int caseId;
    public final LinearLayout layout;
    public final Object argument;

    public BottomSheetClickListener(LinearLayout layout, Object argument, int caseId) {
        this.caseId = caseId;
        this.layout = layout;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object argument = this.argument;
        LinearLayout layout = this.layout;
        switch (caseId) {
            case 0:
                ConfirmedRideHeaderView.onCompleteTripClick((ConfirmedRideHeaderView) layout, (Context) argument, view);
                return;
            default:
                MatchedPassengerView.handleCancellationClick((MatchedPassengerView) layout, (View.OnClickListener) argument, view);
                return;
        }
    }
}
