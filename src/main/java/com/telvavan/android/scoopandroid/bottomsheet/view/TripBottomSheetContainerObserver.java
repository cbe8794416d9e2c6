/*
 * Passes each observed BottomSheetEntryAndAccount from TripBottomSheetContainerViewModel to
 * TripBottomSheetContainer.onBottomSheetEntryChanged, for the container captured at construction.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;

/**
 * Forwards observed bottom sheet entries to a TripBottomSheetContainer.
 */
public final class TripBottomSheetContainerObserver implements Observer {
    public final int caseId;
    public final TripBottomSheetContainer container;

    public TripBottomSheetContainerObserver(TripBottomSheetContainer container, int caseId) {
        this.caseId = caseId;
        this.container = container;
    }

    @Override
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        TripBottomSheetContainer container = this.container;
        // Only a default branch exists, so caseId has no effect on the outcome. A null value
        // passes through to the handler, because the cast accepts null.
        switch (caseId) {
            default:
                TripBottomSheetContainer.onBottomSheetEntryChanged(container, (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) value);
                return;
        }
    }
}
