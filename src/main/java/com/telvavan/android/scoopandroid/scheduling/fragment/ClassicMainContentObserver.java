/*
 * Forwards LiveData values to static handlers on SchedulingClassicMainContentFragment. The action
 * id given at construction picks both the handler and the type the value is cast to. Each instance
 * stays bound to one fragment and one id, so one class serves eleven handlers, one per observed
 * stream.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.model.RouteAddresses;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateDataAndState;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

public final class ClassicMainContentObserver implements Observer {
    /**
     * The id must match the LiveData this instance observes. Because the raw Observer takes
     * Object, a mismatch is only found when a value arrives, as a ClassCastException in onChanged.
     */
    public final int actionId;
    public final SchedulingClassicMainContentFragment fragment;

    public ClassicMainContentObserver(SchedulingClassicMainContentFragment schedulingClassicMainContentFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = schedulingClassicMainContentFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SchedulingClassicMainContentFragment schedulingClassicMainContentFragment = this.fragment;
        // A null value passes any of these casts, so null reaches the chosen handler unchanged.
        // Whether null is ignored or used is decided inside each handler, not here.
        switch (this.actionId) {
            case 0:
                // Ids 0 and 2 both expect a Boolean but go to different handlers. Swapping them
                // would not fail a cast; it would silently drive the wrong UI state.
                SchedulingClassicMainContentFragment.onNetworkErrorChanged(schedulingClassicMainContentFragment, (Boolean) value);
                return;
            case 1:
                SchedulingClassicMainContentFragment.onCalloutConsumed(schedulingClassicMainContentFragment, (Consumable) value);
                return;
            case 2:
                SchedulingClassicMainContentFragment.onLoadingVisibilityChanged(schedulingClassicMainContentFragment, (Boolean) value);
                return;
            case 3:
                SchedulingClassicMainContentFragment.onTimeSlotAvailabilityChanged(schedulingClassicMainContentFragment, (SchedulingClassicViewModel.TimeSlotAvailabilityState) value);
                return;
            case 4:
                SchedulingClassicMainContentFragment.displayRouteAddresses(schedulingClassicMainContentFragment, (RouteAddresses) value);
                return;
            case 5:
                SchedulingClassicMainContentFragment.onPricingModeChanged(schedulingClassicMainContentFragment, (PricingQuoteAndModeData) value);
                return;
            case 6:
                SchedulingClassicMainContentFragment.showCarpoolCreditsDialog(schedulingClassicMainContentFragment, (SchedulingClassicViewModel.CarpoolCreditsState) value);
                return;
            case 7:
                // This stream delivers a view model instance rather than plain data, and the
                // fragment binds to it when it arrives.
                SchedulingClassicMainContentFragment.bindTimeRangeViewModel(schedulingClassicMainContentFragment, (SchedulingTimeRangeViewModel) value);
                return;
            case 8:
                SchedulingClassicMainContentFragment.onSuggestionStateChanged(schedulingClassicMainContentFragment, (SuggestionUpdateDataAndState) value);
                return;
            case 9:
                SchedulingClassicMainContentFragment.handleAccountError(schedulingClassicMainContentFragment, (Throwable) value);
                return;
            // Any id outside 0 to 9 lands here and treats the value as a PricingQuote, so a new
            // stream needs its own case placed before this default.
            default:
                SchedulingClassicMainContentFragment.onPricingQuoteReceived(schedulingClassicMainContentFragment, (PricingQuote) value);
                return;
        }
    }
}
