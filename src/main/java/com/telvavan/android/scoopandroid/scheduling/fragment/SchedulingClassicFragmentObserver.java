/*
 * Routes LiveData updates to one of three static handlers on the scheduling fragments, chosen by
 * the case number fixed at construction. Cases 0 and 1 go to SchedulingClassicModeFragment, and
 * every other number goes to SchedulingClassicFragment.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SchedulingClassicFragmentObserver implements Observer {
    public final int caseId;
    public final Fragment fragment;

    public SchedulingClassicFragmentObserver(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The fragment and the value are both cast according to the case, so a fragment or value
        // of the wrong type throws ClassCastException when the update arrives. For example, caseId
        // 5 falls to the default and needs a SchedulingClassicFragment.
        switch (this.caseId) {
            case 0:
                SchedulingClassicModeFragment.onPricingQuoteAndModeDataChanged((SchedulingClassicModeFragment) this.fragment, (PricingQuoteAndModeData) value);
                return;
            case 1:
                SchedulingClassicModeFragment.onShouldUncheckEitherToggleChanged((SchedulingClassicModeFragment) this.fragment, (Consumable) value);
                return;
            default:
                SchedulingClassicFragment.onEmailVerificationConsumable((SchedulingClassicFragment) this.fragment, (Consumable) value);
                return;
        }
    }
}
