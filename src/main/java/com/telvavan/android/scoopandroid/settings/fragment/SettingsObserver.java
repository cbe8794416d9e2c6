/*
 * Relays two observed streams on the main settings screen to SettingsFragment: selector 0 passes a
 * Consumable to the commute handler, and every other selector passes a ResultOf to the account
 * handler.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SettingsObserver implements Observer {
    public final int selector;
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsFragment.onCommuteCompleted(fragment, (Consumable) value);
            break;

          default: SettingsFragment.onAccountResult(fragment, (ResultOf) value);
            break;
        }
    }
}
