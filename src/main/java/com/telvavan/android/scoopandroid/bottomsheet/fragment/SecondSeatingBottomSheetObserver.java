package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/** Observer class for {@link SecondSeatingBottomSheetFragment}. */
public final class SecondSeatingBottomSheetObserver implements Observer {

    /** The case index for the element of implementation. */
    public final int caseIndex;

    /** The fragment for this implementation. */
    public final SecondSeatingBottomSheetFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment  The fragment instance that this observer wraps.
     * @param caseIndex The case index for the element being observed.
     */
    public SecondSeatingBottomSheetObserver(
            @NonNull final SecondSeatingBottomSheetFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Receives updates from {@link androidx.lifecycle.LiveData}.
     *
     * @param data The object corresponding to the SecondSeatingBottomSheetObserver case index, accepted as {@link
     *             Object} so that we can adapt the observer to support passing multiple argument types to their
     *             respective handler methods.
     * @throws ClassCastException if data cannot be cast by the receiving handler
     */
    @Override
    public void onChanged(@Nullable final Object data) {
        // There are only two routes. 0 takes the entry-and-account pair, and any other index takes
        // the account-error Consumable.
        switch (caseIndex) {
            case 0:
                SecondSeatingBottomSheetFragment.onBottomSheetEntryAndAccountChanged(
                        fragment,
                        (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) data);
                break;
            default:
                // A null value passes through the cast, so the handler receives null as is.
                SecondSeatingBottomSheetFragment.handleErrorGettingAccountConsumable(
                        fragment, (Consumable) data);
                break;
        }
    }
}
