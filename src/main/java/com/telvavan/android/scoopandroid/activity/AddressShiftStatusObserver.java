/*
 * Relays LiveData changes to one of four static handlers on the address and shift status fragment,
 * chosen by the kind fixed at construction. The stored fragment is always passed first.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class AddressShiftStatusObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final AddressAndShiftStatusCollectionFragment fragment;

    public AddressShiftStatusObserver(AddressAndShiftStatusCollectionFragment addressAndShiftStatusCollectionFragment, int kind) {
        this.kind = kind;
        this.fragment = addressAndShiftStatusCollectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 and above 2 expect a Boolean, and kinds 1 and 2 a Consumable. A value of another
        // type throws ClassCastException, so each kind must be paired with a stream of the
        // matching type.
        switch (this.kind) {
            case 0:
                AddressAndShiftStatusCollectionFragment.setProgressDialogVisible(this.fragment, (Boolean) value);
                return;
            case 1:
                AddressAndShiftStatusCollectionFragment.onAddressSavedConsumed(this.fragment, (Consumable) value);
                return;
            case 2:
                AddressAndShiftStatusCollectionFragment.handleOnboardingError(this.fragment, (Consumable) value);
                return;
            default:
                AddressAndShiftStatusCollectionFragment.onSelectionsCompleted(this.fragment, (Boolean) value);
                return;
        }
    }
}
