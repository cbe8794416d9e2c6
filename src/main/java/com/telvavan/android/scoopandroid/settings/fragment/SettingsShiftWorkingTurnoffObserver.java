/*
 * Forwards Consumable events on the shift-working turn-off screen to
 * SettingsShiftWorkingTurnoffFragment: selector 0 goes to the caution toast handler, any other to
 * the navigate-back handler.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SettingsShiftWorkingTurnoffObserver implements Observer {
    public final int selector;
    public final SettingsShiftWorkingTurnoffFragment fragment;

    public SettingsShiftWorkingTurnoffObserver(SettingsShiftWorkingTurnoffFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsShiftWorkingTurnoffFragment.showCautionScoopToast(fragment, (Consumable) value);
            break;

          default: SettingsShiftWorkingTurnoffFragment.navigateBackIfRequested(fragment, (Consumable) value);
            break;
        }
    }
}
