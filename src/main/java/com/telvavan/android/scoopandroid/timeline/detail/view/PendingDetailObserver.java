/*
 * Lets one lifecycle Observer class feed four kinds of value into PendingDetailViewClassic. The
 * index given at construction picks which static handler receives each change, and the incoming
 * value is cast to that handler's parameter type.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.viewmodel.PendingDetailClassicViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class PendingDetailObserver implements Observer {
    public final int index;
    public final PendingDetailViewClassic view;

    public PendingDetailObserver(PendingDetailViewClassic pendingDetailViewClassic, int index) {
        this.index = index;
        this.view = pendingDetailViewClassic;
    }

    @Override
    public final void onChanged(Object value) {
        PendingDetailViewClassic pendingDetailViewClassic = this.view;
        // The value must match the type its index expects, or the cast throws ClassCastException.
        // For example, index 1 needs a OneWayTrip, and any index above 2 is treated as a pricing
        // model.
        switch (this.index) {
            case 0:
                PendingDetailViewClassic.onExitExperienceChanged(pendingDetailViewClassic, (Consumable) value);
                return;
            case 1:
                PendingDetailViewClassic.onOneWayTripChanged(pendingDetailViewClassic, (OneWayTrip) value);
                return;
            case 2:
                PendingDetailViewClassic.onToastStringChanged(pendingDetailViewClassic, (Consumable) value);
                return;
            default:
                PendingDetailViewClassic.onModePricingChanged(pendingDetailViewClassic, (PendingDetailClassicViewModel.PricingModel) value);
                return;
        }
    }
}
