package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;

/** Observer class for {@link SchedulingClassicBottomSheetFragment}. */
public final class SchedulingClassicBottomSheetObserver implements Observer {

    /** The case index for the element of implementation. */
    public final int caseIndex;

    /** The fragment for this implementation. */
    public final SchedulingClassicBottomSheetFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment  The fragment instance that this observer wraps.
     * @param caseIndex The case index for the element being observed.
     */
    public SchedulingClassicBottomSheetObserver(
            @NonNull final SchedulingClassicBottomSheetFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Receives updates from {@link androidx.lifecycle.LiveData}.
     *
     * @param data The object corresponding to the SchedulingClassicBottomSheetObserver case index, accepted as {@link
     *             Object} so that we can adapt the observer to support passing multiple argument types to their
     *             respective handler methods.
     * @throws ClassCastException if data cannot be cast by the receiving handler
     */
    @Override
    public void onChanged(@Nullable final Object data) {
        // 0 and 1 are matched exactly. Every other index is treated as an account-fetch error and
        // cast to Throwable.
        switch (caseIndex) {
            case 0:
                SchedulingClassicBottomSheetFragment.onBottomSheetEntryChanged(
                        fragment,
                        (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) data);
                break;
            case 1:
                // A null value stays a null Boolean here, because the cast itself does no
                // unboxing.
                SchedulingClassicBottomSheetFragment.onHealthAndSafetyAcceptanceChanged(
                        fragment, (Boolean) data);
                break;
            default:
                // A value that is not a Throwable makes the cast throw ClassCastException before
                // the handler runs.
                SchedulingClassicBottomSheetFragment.onAccountErrorGettingAccount(
                        fragment, (Throwable) data);
                break;
        }
    }
}
