/*
 * Dispatches the buttons of the deactivated-email screen to SettingsEmailDeactivatedFragment:
 * delete, update or add an email, or one of two close handlers. The selector given at construction
 * chooses the handler, and the clicked view is forwarded as is.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class SettingsEmailDeactivatedClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsEmailDeactivatedFragment fragment;

    public SettingsEmailDeactivatedClickListener(SettingsEmailDeactivatedFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: SettingsEmailDeactivatedFragment.onDeleteEmailClick(fragment, v);
            break;

          case 1: SettingsEmailDeactivatedFragment.onUpdateEmailClick(fragment, v);
            break;

          case 2: SettingsEmailDeactivatedFragment.onAddEmailClick(fragment, v);
            break;

          case 3: SettingsEmailDeactivatedFragment.onCloseDeactivatedClick(fragment, v);
            break;

          // Selectors outside 0 to 3 reach onCloseFragmentClick, not the close handler used by
          // case 3.
          default: SettingsEmailDeactivatedFragment.onCloseFragmentClick(fragment, v);
            break;
        }
    }
}
