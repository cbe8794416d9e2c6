package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Selectors 0 and 1 expect a Consumable. Any other value must be attached to a Boolean source that
 * drives the progress bar.
 */
public final class SettingsEmailObserver implements Observer {
    public final int selector;
    public final SettingsEmailFragment fragment;

    public SettingsEmailObserver(SettingsEmailFragment f, int selector) {
        this.selector = selector;
        fragment = f;
    }

    @Override
    public final void onChanged(Object c) {
        switch (selector) {
          case 0: SettingsEmailFragment.onShowAddEmailInput(fragment, (Consumable) c);
            break;

          case 1: SettingsEmailFragment.onCompleteEmailFlow(fragment, (Consumable) c);
            break;

          default: SettingsEmailFragment.onShowProgressBar(fragment, (Boolean) c);
            break;
        }
    }
}
