package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/** Observer class for {@link MatchedTripBottomSheetFragment}. */
public final class MatchedTripBottomSheetObserver implements Observer {

    /** The case index for the element of implementation. */
    public final int caseIndex;

    /** The fragment for this implementation. */
    public final MatchedTripBottomSheetFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment  The fragment instance that this observer wraps.
     * @param caseIndex The case index for the element being observed.
     */
    public MatchedTripBottomSheetObserver(
            @NonNull final MatchedTripBottomSheetFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Receives updates from {@link androidx.lifecycle.LiveData}.
     *
     * @param data The object corresponding to the MatchedTripBottomSheetObserver case index, accepted as {@link
     *             Object} so that we can adapt the observer to support passing multiple argument types to their
     *             respective handler methods.
     * @throws ClassCastException if data cannot be cast by the receiving handler
     */
    @Override
    public void onChanged(@Nullable final Object data) {
        // Index 0 and the default branch both cast to Consumable. Swapping those indices would not
        // throw and would call the other handler.
        switch (caseIndex) {
            case 0:
                // A null value passes through the cast, so handlers see null as is.
                MatchedTripBottomSheetFragment.cardMenuOutcomeChanged(
                        fragment, (Consumable) data);
                break;
            case 1:
                MatchedTripBottomSheetFragment.bottomSheetEntryChanged(
                        fragment,
                        (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) data);
                break;
            // Every index from 2 upward lands here as a block-state update.
            default:
                MatchedTripBottomSheetFragment.blockStateChanged(
                        fragment,
                        (Consumable) data);
                break;
        }
    }
}
