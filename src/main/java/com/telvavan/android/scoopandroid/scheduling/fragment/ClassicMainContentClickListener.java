/*
 * Routes a view click to one of three static handlers on SchedulingClassicMainContentFragment,
 * chosen by the action id fixed at construction, so one listener class can serve several views of
 * the same fragment.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

public final class ClassicMainContentClickListener implements View.OnClickListener {
    public final int actionId;
    public final SchedulingClassicMainContentFragment fragment;

    public ClassicMainContentClickListener(SchedulingClassicMainContentFragment schedulingClassicMainContentFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = schedulingClassicMainContentFragment;
    }

    @Override
    public final void onClick(View view) {
        SchedulingClassicMainContentFragment schedulingClassicMainContentFragment = this.fragment;
        // Id 0 calls onRoleEditClicked and 1 calls scrollToBottom; every other id, not only 2,
        // dismisses the carpool credit dialog. In each case the clicked view is passed on with the
        // fragment.
        switch (this.actionId) {
            case 0:
                SchedulingClassicMainContentFragment.onRoleEditClicked(schedulingClassicMainContentFragment, view);
                return;
            case 1:
                SchedulingClassicMainContentFragment.scrollToBottom(schedulingClassicMainContentFragment, view);
                return;
            default:
                SchedulingClassicMainContentFragment.dismissCarpoolCreditDialog(schedulingClassicMainContentFragment, view);
                return;
        }
    }
}
