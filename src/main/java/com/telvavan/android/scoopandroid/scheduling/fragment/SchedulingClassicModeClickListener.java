/*
 * Click listener that forwards each click and its View to one of five static handlers on
 * SchedulingClassicModeFragment, chosen by the case number given at construction. One class serves
 * the ride, drive, either toggle, its wrapper and the carpool role buttons.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

public final class SchedulingClassicModeClickListener implements View.OnClickListener {
    public final int caseId;
    public final SchedulingClassicModeFragment fragment;

    public SchedulingClassicModeClickListener(SchedulingClassicModeFragment schedulingClassicModeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = schedulingClassicModeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Numbers 0 to 3 each map to their own handler. Any other value, not just 4, reaches the
        // carpool role handler, so an unexpected caseId behaves like the carpool role button.
        switch (this.caseId) {
            case 0:
                SchedulingClassicModeFragment.onRideButtonClick(this.fragment, view);
                return;
            case 1:
                SchedulingClassicModeFragment.onDriveButtonClick(this.fragment, view);
                return;
            case 2:
                SchedulingClassicModeFragment.onEitherToggleClick(this.fragment, view);
                return;
            case 3:
                SchedulingClassicModeFragment.onEitherToggleWrapperClick(this.fragment, view);
                return;
            default:
                SchedulingClassicModeFragment.onSetCarpoolRoleButtonClick(this.fragment, view);
                return;
        }
    }
}
