/*
 * Forwards a view click to PrimaryCommuteAddressesView's home or work address handler, passing the
 * owning view and the clicked View.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

public final class PrimaryCommuteAddressesClickListener implements View.OnClickListener {
    public final int switchingField;
    public final PrimaryCommuteAddressesView addressesView;

    public PrimaryCommuteAddressesClickListener(PrimaryCommuteAddressesView primaryCommuteAddressesView, int switchingField) {
        this.switchingField = switchingField;
        this.addressesView = primaryCommuteAddressesView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the home handler; every other value, e.g. 1 or -1, goes to the work
        // handler.
        switch (this.switchingField) {
            case 0:
                PrimaryCommuteAddressesView.onHomeAddressClicked(this.addressesView, view);
                return;
            default:
                PrimaryCommuteAddressesView.onWorkAddressClicked(this.addressesView, view);
                return;
        }
    }
}
