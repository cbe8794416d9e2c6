/*
 * Forwards observed values on the email settings screen to SettingsEmailFragment. Selectors 0 and
 * 1 expect a Consumable, for showing the add-email input and for completing the email flow; any
 * other selector expects a Boolean for the progress bar.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SettingsEmailObserver implements Observer {
    public final int selector;
    public final SettingsEmailFragment fragment;

    public SettingsEmailObserver(SettingsEmailFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsEmailFragment.onShowAddEmailInput(fragment, (Consumable) value);
            break;

          case 1: SettingsEmailFragment.onCompleteEmailFlow(fragment, (Consumable) value);
            break;

          default: SettingsEmailFragment.onShowProgressBar(fragment, (Boolean) value);
            break;
        }
    }
}
