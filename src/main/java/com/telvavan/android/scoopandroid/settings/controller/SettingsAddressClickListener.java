/*
 * One click-listener class serves six controls. The index fixed at construction picks which static
 * SettingsAddressController handler runs, and that handler receives the controller and the clicked
 * view.
 */
package com.telvavan.android.scoopandroid.settings.controller;

import android.view.View;

public final class SettingsAddressClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsAddressController controller;

    public SettingsAddressClickListener(SettingsAddressController settingsAddressController, int index) {
        this.index = index;
        this.controller = settingsAddressController;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 each have their own handler. Any other value, including a negative one,
        // goes to handleEditAddressCancel.
        switch (this.index) {
            case 0:
                SettingsAddressController.goBackFromBalanceBar(this.controller, view);
                return;
            case 1:
                SettingsAddressController.onAdjustBarBackClicked(this.controller, view);
                return;
            case 2:
                SettingsAddressController.onAddAddressNavigationBack(this.controller, view);
                return;
            case 3:
                SettingsAddressController.onAddAddressNavigationCancel(this.controller, view);
                return;
            case 4:
                SettingsAddressController.onEditAddressNavigationClicked(this.controller, view);
                return;
            default:
                SettingsAddressController.handleEditAddressCancel(this.controller, view);
                return;
        }
    }
}
