/*
 * Relays observed values for the activity and payments screen to
 * SettingsActivityAndPaymentsFragment, one stream per instance. The selector both picks the
 * handler and fixes the cast applied to the value: 0 an AccountAndCreditCardLastFour, 1 a
 * Throwable, any other a SettingsBillingView.SelectedTab.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountAndCreditCardLastFour;

public final class SettingsActivityAndPaymentsObserver implements Observer {
    public final int selector;
    public final SettingsActivityAndPaymentsFragment fragment;

    public SettingsActivityAndPaymentsObserver(SettingsActivityAndPaymentsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsActivityAndPaymentsFragment.handleAccountLoaded(fragment, (AccountAndCreditCardLastFour) value);
            break;

          case 1: SettingsActivityAndPaymentsFragment.handleLoadError(fragment, (Throwable) value);
            break;

          default: SettingsActivityAndPaymentsFragment.handleBillingTabSelected(fragment, (SettingsBillingView.SelectedTab) value);
            break;
        }
    }
}
