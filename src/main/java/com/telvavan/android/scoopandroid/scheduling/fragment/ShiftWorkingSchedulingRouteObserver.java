/*
 * Single observer type for the shift working route screen: the case number picks which of fifteen
 * static handlers on ShiftWorkingSchedulingRouteFragment receives each LiveData value. The values
 * fall into two groups by their cast. One is display state: formatted strings, Booleans, an
 * Integer, addresses and time data classes from ShiftWorkingSchedulingRouteViewModel. The other is
 * Consumable values for address picking, error toasts, container visibility and clearing the time
 * range. Each instance must observe LiveData whose value type matches its case.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingRouteViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Address;

public final class ShiftWorkingSchedulingRouteObserver implements Observer {
    public final int caseId;
    public final ShiftWorkingSchedulingRouteFragment fragment;

    public ShiftWorkingSchedulingRouteObserver(ShiftWorkingSchedulingRouteFragment shiftWorkingSchedulingRouteFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = shiftWorkingSchedulingRouteFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case casts the value before the call, so attaching case 8, for example, to a
        // Boolean source throws ClassCastException, because case 8 expects an Integer.
        switch (this.caseId) {
            case 0:
                // Cases 0 and 4 both take a FormattableString but update different texts: the
                // button and the pickup time header.
                ShiftWorkingSchedulingRouteFragment.updateButtonText(this.fragment, (FormattableString) value);
                return;
            case 1:
                // Cases 1, 6 and 7 all take Booleans, so a swapped case number still runs but
                // changes the wrong view.
                ShiftWorkingSchedulingRouteFragment.onShowRangeViewChanged(this.fragment, (Boolean) value);
                return;
            case 2:
                ShiftWorkingSchedulingRouteFragment.onTimeOpeningChanged(this.fragment, (ShiftWorkingSchedulingRouteViewModel.TimeOpeningAndDirection) value);
                return;
            case 3:
                ShiftWorkingSchedulingRouteFragment.onTimeRangeChanged(this.fragment, (ShiftWorkingSchedulingRouteViewModel.TimeRange) value);
                return;
            case 4:
                ShiftWorkingSchedulingRouteFragment.updatePickupTimeHeader(this.fragment, (FormattableString) value);
                return;
            case 5:
                ShiftWorkingSchedulingRouteFragment.onSelectedTimeRangeTextChanged(this.fragment, (ShiftWorkingSchedulingRouteViewModel.SelectedTimeRangeText) value);
                return;
            case 6:
                ShiftWorkingSchedulingRouteFragment.updateNextButtonEnabled(this.fragment, (Boolean) value);
                return;
            case 7:
                ShiftWorkingSchedulingRouteFragment.onInlineErrorVisibilityChanged(this.fragment, (Boolean) value);
                return;
            case 8:
                // Casting a null value succeeds without error, so a null is passed on and
                // updateErrorMessage decides how to treat it.
                ShiftWorkingSchedulingRouteFragment.updateErrorMessage(this.fragment, (Integer) value);
                return;
            case 9:
                // Cases 9 and 10 share the Address type, so only the case number separates the to
                // handler from the from handler.
                ShiftWorkingSchedulingRouteFragment.onToAddressChanged(this.fragment, (Address) value);
                return;
            case 10:
                ShiftWorkingSchedulingRouteFragment.onFromAddressChanged(this.fragment, (Address) value);
                return;
            case 11:
                // Cases 11 to 13 and the default all deliver Consumable values. The default serves
                // 14 and also any number outside 0 to 13, including negatives.
                ShiftWorkingSchedulingRouteFragment.onShowAddressPicker(this.fragment, (Consumable) value);
                return;
            case 12:
                ShiftWorkingSchedulingRouteFragment.showErrorToast(this.fragment, (Consumable) value);
                return;
            case 13:
                ShiftWorkingSchedulingRouteFragment.onContainerVisibilityChanged(this.fragment, (Consumable) value);
                return;
            default:
                ShiftWorkingSchedulingRouteFragment.onClearTimeRange(this.fragment, (Consumable) value);
                return;
        }
    }
}
