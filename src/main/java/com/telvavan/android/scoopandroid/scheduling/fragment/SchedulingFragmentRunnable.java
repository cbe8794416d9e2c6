/*
 * Runnable that performs one of four deferred UI actions on a target chosen by the case number.
 * The target is stored as an Object and cast only when run executes, so its type is checked late.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

public final class SchedulingFragmentRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public SchedulingFragmentRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Case 0 scrolls to the selected view and case 2 navigates back. Case 1 and the default
        // each re-enable a time range view, on different fragments, and any number outside 0 to 2
        // takes the default.
        switch (this.caseId) {
            case 0:
                SchedulingTimeSelectionFragment$10.scrollToSelectedView((SchedulingTimeSelectionFragment$10) this.target);
                return;
            case 1:
                SchedulingClassicMainContentFragment.enableTimeRangeView((SchedulingClassicMainContentFragment) this.target);
                return;
            case 2:
                SchedulingTimeSelectionFragment.navigateBack((SchedulingTimeSelectionFragment) this.target);
                return;
            default:
                ShiftWorkingSchedulingRouteFragment.enableSelectTimeRangeView((ShiftWorkingSchedulingRouteFragment) this.target);
                return;
        }
    }
}
