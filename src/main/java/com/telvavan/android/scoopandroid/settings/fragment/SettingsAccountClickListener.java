/*
 * Dispatches clicks on the account settings screen to SettingsAccountFragment handlers for email,
 * phone or sign-out, chosen by the selector stored at construction.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class SettingsAccountClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsAccountFragment fragment;

    public SettingsAccountClickListener(SettingsAccountFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: SettingsAccountFragment.onEmailClicked(fragment, v);
            break;

          case 1: SettingsAccountFragment.onPhoneClicked(fragment, v);
            break;

          // Any selector other than 0 or 1 reaches the sign-out handler.
          default: SettingsAccountFragment.onSignOutClicked(fragment, v);
            break;
        }
    }
}
