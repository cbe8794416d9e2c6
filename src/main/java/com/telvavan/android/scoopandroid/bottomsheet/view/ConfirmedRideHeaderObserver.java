/*
 * Relays each observed value to ConfirmedRideHeaderView.updateCompleteTripVisibility for the
 * header view given at construction, casting the value to Boolean.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.lifecycle.Observer;

/**
 * Forwards observed values to a ConfirmedRideHeaderView handler.
 */
public final class ConfirmedRideHeaderObserver implements Observer {
    public final int caseId;
    public final ConfirmedRideHeaderView headerView;

    public ConfirmedRideHeaderObserver(ConfirmedRideHeaderView headerView, int caseId) {
        this.caseId = caseId;
        this.headerView = headerView;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        ConfirmedRideHeaderView headerView = this.headerView;
        // The switch has only a default branch, so every caseId value takes the same path.
        switch (caseId) {
            default:
                ConfirmedRideHeaderView.updateCompleteTripVisibility(headerView, (Boolean) value);
                return;
        }
    }
}
