/*
 * Observer for ShiftWorkingSchedulingSummaryFragment with seven cases. One renders a
 * ShiftWorkingCard value. The others receive Consumable values for toasts, going back, errors,
 * loading, dialogs and finishing.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

public final class ShiftWorkingSchedulingSummaryObserver implements Observer {
    public final int caseId;
    public final ShiftWorkingSchedulingSummaryFragment fragment;

    public ShiftWorkingSchedulingSummaryObserver(ShiftWorkingSchedulingSummaryFragment shiftWorkingSchedulingSummaryFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = shiftWorkingSchedulingSummaryFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only case 0 casts to ShiftWorkingCard; every other number casts to Consumable. A card
        // source paired with any non-zero case therefore throws ClassCastException.
        switch (this.caseId) {
            case 0:
                ShiftWorkingSchedulingSummaryFragment.onShiftWorkingCardChanged(this.fragment, (ShiftWorkingCard) value);
                return;
            case 1:
                ShiftWorkingSchedulingSummaryFragment.onShowToastEvent(this.fragment, (Consumable) value);
                return;
            case 2:
                ShiftWorkingSchedulingSummaryFragment.onNavigateBackEvent(this.fragment, (Consumable) value);
                return;
            case 3:
                ShiftWorkingSchedulingSummaryFragment.onShowErrorEvent(this.fragment, (Consumable) value);
                return;
            case 4:
                ShiftWorkingSchedulingSummaryFragment.onShowLoadingEvent(this.fragment, (Consumable) value);
                return;
            case 5:
                ShiftWorkingSchedulingSummaryFragment.onShowDialogEvent(this.fragment, (Consumable) value);
                return;
            default:
                // The finish handler is reached by 6 and by any other number outside 0 to 5.
                ShiftWorkingSchedulingSummaryFragment.onFinishEvent(this.fragment, (Consumable) value);
                return;
        }
    }
}
