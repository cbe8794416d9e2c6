/*
 * Sends clicks on the main settings rows to SettingsFragment handlers for commute, account,
 * notifications and appearance, selected by the int passed at construction.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: SettingsFragment.onCommuteClick(fragment, v);
            break;

          case 1: SettingsFragment.onAccountClick(fragment, v);
            break;

          case 2: SettingsFragment.onNotificationsClick(fragment, v);
            break;

          // Selectors outside 0 to 2 open appearance.
          default: SettingsFragment.onAppearanceClick(fragment, v);
            break;
        }
    }
}
