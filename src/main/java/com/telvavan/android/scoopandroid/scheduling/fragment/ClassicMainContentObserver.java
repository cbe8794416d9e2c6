package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.model.RouteAddresses;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateDataAndState;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.PricingQuote;

/**
 * One Observer class serves several LiveData streams of the fragment. actionId picks the static
 * handler, and the value is cast to that handler's type.
 */
public final class ClassicMainContentObserver implements Observer {
    public final int actionId;
    public final SchedulingClassicMainContentFragment fragment;

    public ClassicMainContentObserver(SchedulingClassicMainContentFragment schedulingClassicMainContentFragment, int i) {
        this.actionId = i;
        this.fragment = schedulingClassicMainContentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SchedulingClassicMainContentFragment schedulingClassicMainContentFragment = this.fragment;
        // Ids 0 to 9 each map to one handler; any other id goes to onPricingQuoteReceived. Pairing
        // an id with a stream of a different value type throws ClassCastException at the cast.
        switch (this.actionId) {
            case 0:
                SchedulingClassicMainContentFragment.onNetworkErrorChanged(schedulingClassicMainContentFragment, (Boolean) obj);
                return;
            case 1:
                SchedulingClassicMainContentFragment.onCalloutConsumed(schedulingClassicMainContentFragment, (Consumable) obj);
                return;
            case 2:
                SchedulingClassicMainContentFragment.onLoadingVisibilityChanged(schedulingClassicMainContentFragment, (Boolean) obj);
                return;
            case 3:
                SchedulingClassicMainContentFragment.onTimeSlotAvailabilityChanged(schedulingClassicMainContentFragment, (SchedulingClassicViewModel.TimeSlotAvailabilityState) obj);
                return;
            case 4:
                SchedulingClassicMainContentFragment.displayRouteAddresses(schedulingClassicMainContentFragment, (RouteAddresses) obj);
                return;
            case 5:
                SchedulingClassicMainContentFragment.onPricingModeChanged(schedulingClassicMainContentFragment, (PricingQuoteAndModeData) obj);
                return;
            case 6:
                SchedulingClassicMainContentFragment.showCarpoolCreditsDialog(schedulingClassicMainContentFragment, (SchedulingClassicViewModel.CarpoolCreditsState) obj);
                return;
            case 7:
                SchedulingClassicMainContentFragment.bindTimeRangeViewModel(schedulingClassicMainContentFragment, (SchedulingTimeRangeViewModel) obj);
                return;
            case 8:
                SchedulingClassicMainContentFragment.onSuggestionStateChanged(schedulingClassicMainContentFragment, (SuggestionUpdateDataAndState) obj);
                return;
            case 9:
                SchedulingClassicMainContentFragment.handleAccountError(schedulingClassicMainContentFragment, (Throwable) obj);
                return;
            default:
                SchedulingClassicMainContentFragment.onPricingQuoteReceived(schedulingClassicMainContentFragment, (PricingQuote) obj);
                return;
        }
    }
}
