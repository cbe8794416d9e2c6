package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Both selectors cast to Consumable. With the selectors swapped, no cast fails, and the toast
 * shows instead of navigating back.
 */
public final class SettingsShiftWorkingTurnoffObserver implements Observer {
    public final int selector;
    public final SettingsShiftWorkingTurnoffFragment fragment;

    public SettingsShiftWorkingTurnoffObserver(SettingsShiftWorkingTurnoffFragment f, int selector) {
        this.selector = selector;
        fragment = f;
    }

    @Override
    public final void onChanged(Object thing) {
        switch (selector) {
          case 0: SettingsShiftWorkingTurnoffFragment.showCautionScoopToast(fragment, (Consumable) thing);
            break;

          default: SettingsShiftWorkingTurnoffFragment.navigateBackIfRequested(fragment, (Consumable) thing);
            break;
        }
    }
}
