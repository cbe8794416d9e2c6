/*
 * Click listener shared by several summary screen targets. The case number decides whether the
 * stored Object is treated as ShiftWorkingSchedulingSummaryFragment$10,
 * ShiftWorkingSchedulingSummaryFragment$6, a TimePreferenceAdapter view holder or the summary
 * fragment itself, and the clicked View is forwarded to it.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

public final class ShiftWorkingSchedulingSummaryClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ShiftWorkingSchedulingSummaryClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Case 2 targets a view holder rather than a fragment. Any number outside 0 to 2 casts the
        // target to ShiftWorkingSchedulingSummaryFragment.
        switch (this.caseId) {
            case 0:
                ShiftWorkingSchedulingSummaryFragment$10.onItemClick((ShiftWorkingSchedulingSummaryFragment$10) this.target, view);
                return;
            case 1:
                ShiftWorkingSchedulingSummaryFragment$6.onButtonClick((ShiftWorkingSchedulingSummaryFragment$6) this.target, view);
                return;
            case 2:
                TimePreferenceAdapter.TimePreferenceViewHolder.handleTimePreferenceClick((TimePreferenceAdapter.TimePreferenceViewHolder) this.target, view);
                return;
            default:
                ShiftWorkingSchedulingSummaryFragment.onViewClicked((ShiftWorkingSchedulingSummaryFragment) this.target, view);
                return;
        }
    }
}
