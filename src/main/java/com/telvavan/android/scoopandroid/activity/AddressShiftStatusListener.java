/*
 * Forwards a listener response to the retry or logout handler of the address and shift status
 * fragment, chosen by kind. The response is passed on as an untyped Object.
 */
package com.telvavan.android.scoopandroid.activity;

import com.telvavan.android.scooputils.Listener;

public final class AddressShiftStatusListener implements Listener {
    // Selects which handler this listener forwards to.
    public final int kind;
    public final AddressAndShiftStatusCollectionFragment fragment;

    public AddressShiftStatusListener(AddressAndShiftStatusCollectionFragment addressAndShiftStatusCollectionFragment, int kind) {
        this.kind = kind;
        this.fragment = addressAndShiftStatusCollectionFragment;
    }

    @Override
    public final void onResponse(Object response) {
        // Only kind 0 retries; every other value, not just 1, reaches the logout handler.
        switch (this.kind) {
            case 0:
                AddressAndShiftStatusCollectionFragment.onErrorDialogRetry(this.fragment, response);
                return;
            default:
                AddressAndShiftStatusCollectionFragment.onErrorDialogLogout(this.fragment, response);
                return;
        }
    }
}
