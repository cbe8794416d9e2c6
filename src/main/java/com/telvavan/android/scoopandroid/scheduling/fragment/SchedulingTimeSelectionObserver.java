/*
 * Observer that feeds LiveData into SchedulingTimeSelectionFragment. Two cases handle Consumable
 * values (a toast and a scroll request), and two set from a Boolean whether the start or end time
 * text is enabled.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SchedulingTimeSelectionObserver implements Observer {
    public final int caseId;
    public final SchedulingTimeSelectionFragment fragment;

    public SchedulingTimeSelectionObserver(SchedulingTimeSelectionFragment schedulingTimeSelectionFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = schedulingTimeSelectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast depends on caseId, so each observer must be attached to LiveData of the
        // matching type; a Boolean source under case 0 or 1 would throw ClassCastException. Any
        // number above 2 drives the end time text.
        switch (this.caseId) {
            case 0:
                SchedulingTimeSelectionFragment.showToast(this.fragment, (Consumable) value);
                return;
            case 1:
                SchedulingTimeSelectionFragment.handleScrollRequest(this.fragment, (Consumable) value);
                return;
            case 2:
                SchedulingTimeSelectionFragment.setStartTimeTextEnabled(this.fragment, (Boolean) value);
                return;
            default:
                SchedulingTimeSelectionFragment.setEndTimeTextEnabled(this.fragment, (Boolean) value);
                return;
        }
    }
}
