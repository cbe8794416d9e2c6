/*
 * Routes a click on an address field to one of three static callbacks of SettingsAddAddressView,
 * passing along both the stored view and the clicked view.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;

/**
 * Forwards clicks to one of several address view callbacks, chosen by kind.
 */
public final class AddressClickListener
  implements View.OnClickListener
{
    public final int kind;
    public final SettingsAddAddressView view;

    public AddressClickListener(SettingsAddAddressView settingsAddAddressView, int kind) {
        this.kind = kind;
        this.view = settingsAddAddressView;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls through to the primary autocomplete call, 1 opens the other-field
        // autocomplete, and any other value sends the edit update event.
        switch (this.kind) {
            default: {
                SettingsAddAddressView.sendAddressEditUpdateEvent(this.view, view);
                return;
            }
            case 1: {
                SettingsAddAddressView.openAutocompleteFromEditOther(this.view, view);
                return;
            }
            case 0: 
        }
        SettingsAddAddressView.openAutocompleteFromEditPrimary(this.view, view);
    }
}
