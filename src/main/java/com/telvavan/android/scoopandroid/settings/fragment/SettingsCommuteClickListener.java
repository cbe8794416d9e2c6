/*
 * Turns clicks on the commute settings rows into SettingsCommuteFragment navigation handlers. One
 * class serves seven rows; each listener keeps the fragment and a selector, and on click passes
 * the fragment and the clicked view to the handler the selector names.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class SettingsCommuteClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsCommuteFragment fragment;

    public SettingsCommuteClickListener(SettingsCommuteFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: SettingsCommuteFragment.openActivityAndPayments(fragment, v);
            break;

          case 1: SettingsCommuteFragment.openCarpoolFavorites(fragment, v);
            break;

          case 2: SettingsCommuteFragment.openAddresses(fragment, v);
            break;

          case 3: SettingsCommuteFragment.openPreferredRoleSettings(fragment, v);
            break;

          case 4: SettingsCommuteFragment.openDriverSetup(fragment, v);
            break;

          case 5: SettingsCommuteFragment.openReferralScreen(fragment, v);
            break;

          // Scheduling options is the default, so it is reached by 6 and by any value outside 0 to
          // 5.
          default: SettingsCommuteFragment.openSchedulingOptions(fragment, v);
            break;
        }
    }
}
