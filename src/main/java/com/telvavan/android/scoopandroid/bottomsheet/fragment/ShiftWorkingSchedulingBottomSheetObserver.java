package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/** Observer class for {@link ShiftWorkingSchedulingBottomSheetFragment}. */
public final class ShiftWorkingSchedulingBottomSheetObserver implements Observer {

    /** The case index for the element of implementation. */
    public final int caseIndex;

    /** The fragment for this implementation. */
    public final ShiftWorkingSchedulingBottomSheetFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment  The fragment instance that this observer wraps.
     * @param caseIndex The case index for the element being observed.
     */
    public ShiftWorkingSchedulingBottomSheetObserver(
            @NonNull final ShiftWorkingSchedulingBottomSheetFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Receives updates from {@link androidx.lifecycle.LiveData}.
     *
     * @param data The object corresponding to the ShiftWorkingSchedulingBottomSheetObserver case index, accepted as
     *             {@link Object} so that we can adapt the observer to support passing multiple argument types to their
     *             respective handler methods.
     * @throws ClassCastException if data cannot be cast by the receiving handler
     */
    @Override
    public void onChanged(@Nullable final Object data) {
        // Indices 0 to 3 each map to one forwarder. Every index from 4 upward is routed to the
        // driver-setup forwarder.
        switch (caseIndex) {
            case 0:
                ShiftWorkingSchedulingBottomSheetFragment.forwardBottomSheetEntry(
                        fragment,
                        (TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount) data);
                break;
            case 1:
                ShiftWorkingSchedulingBottomSheetFragment.forwardSchedulingNavigator(
                        fragment,
                        (ShiftWorkingSchedulingParentViewModel.SchedulingStateNavigator) data);
                break;
            case 2:
                // A null value passes through every cast here, so forwarders must accept null.
                ShiftWorkingSchedulingBottomSheetFragment.forwardTitle(
                        fragment, (FormattableString) data);
                break;
            case 3:
                // Case 3 and the default branch both cast to Consumable. Mixing up those two
                // indices would not throw and would forward to the wrong handler.
                ShiftWorkingSchedulingBottomSheetFragment.forwardBackPressConsumable(
                        fragment, (Consumable) data);
                break;
            default:
                ShiftWorkingSchedulingBottomSheetFragment.forwardDriverSetupConsumable(
                        fragment, (Consumable) data);
                break;
        }
    }
}
