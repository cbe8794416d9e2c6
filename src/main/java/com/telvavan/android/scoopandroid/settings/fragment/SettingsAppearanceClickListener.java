/*
 * Maps clicks on the three appearance options to SettingsAppearanceFragment handlers for light,
 * night and system mode; the selector set at construction chooses which.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;

public final class SettingsAppearanceClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsAppearanceFragment fragment;

    public SettingsAppearanceClickListener(SettingsAppearanceFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
          case 0: SettingsAppearanceFragment.onLightModeClick(fragment, v);
            break;

          case 1: SettingsAppearanceFragment.onNightModeClick(fragment, v);
            break;

          // Selectors other than 0 and 1 fall through to system mode.
          default: SettingsAppearanceFragment.onSystemModeClick(fragment, v);
            break;
        }
    }
}
