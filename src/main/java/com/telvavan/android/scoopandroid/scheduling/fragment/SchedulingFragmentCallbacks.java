/*
 * One object that can serve as a response Listener, a pricing callout listener or a time selection
 * listener. It holds an untyped target that each callback casts to the type it expects. Only
 * onResponse looks at caseId; onSave and showCallout ignore it and assume one fixed target type.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scooputils.Listener;

import java.util.List;

public final class SchedulingFragmentCallbacks implements Listener, PricingView.PorCalloutListener, SchedulingTimeSelectionViewModel.TimeSelectedListener {
    public final int caseId;
    public final Object target;

    public SchedulingFragmentCallbacks(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Case 0 expects the target to be a ShiftWorkingSchedulingSummaryFragment$11, and any other
     * number expects a SchedulingClassicFragment. A mismatch throws ClassCastException.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.caseId) {
            case 0:
                ShiftWorkingSchedulingSummaryFragment$11.handleResponse((ShiftWorkingSchedulingSummaryFragment$11) this.target, obj);
                return;
            default:
                SchedulingClassicFragment.dismissEmailVerificationDialog((SchedulingClassicFragment) this.target, obj);
                return;
        }
    }

    @Override
    public final void onSave(List list, SchedulingTime schedulingTime) {
        // The target must be a ShiftWorkingSchedulingRouteFragment whatever caseId was given; the
        // list and the time are handed straight to it.
        ShiftWorkingSchedulingRouteFragment.onTimesSelected((ShiftWorkingSchedulingRouteFragment) this.target, list, schedulingTime);
    }

    @Override
    public final void showCallout(String str) {
        // Needs a SchedulingClassicMainContentFragment as the target, whatever the caseId; the
        // callout string is forwarded as is.
        SchedulingClassicMainContentFragment.showCallout((SchedulingClassicMainContentFragment) this.target, str);
    }
}
