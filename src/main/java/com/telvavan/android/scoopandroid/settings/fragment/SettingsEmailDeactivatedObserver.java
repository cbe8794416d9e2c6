/*
 * Pushes observed UI values for the deactivated-email screen into
 * SettingsEmailDeactivatedFragment, one stream per instance. The selector fixes both target and
 * cast: 0 a DeactivatedEmailFragmentState, 1 to 3 a FormattableString for heading, message and
 * button text, 4 a ScoopButton.ButtonStyle, anything else a Boolean for message alignment.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public final class SettingsEmailDeactivatedObserver implements Observer {
    public final int selector;
    public final SettingsEmailDeactivatedFragment fragment;

    public SettingsEmailDeactivatedObserver(SettingsEmailDeactivatedFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsEmailDeactivatedFragment.applyState(fragment,
                    (SettingsEmailDeactivatedFragment.DeactivatedEmailFragmentState) value);
            break;

          case 1: SettingsEmailDeactivatedFragment.applyHeading(fragment, (FormattableString) value);
            break;

          case 2: SettingsEmailDeactivatedFragment.applyMessage(fragment, (FormattableString) value);
            break;

          case 3: SettingsEmailDeactivatedFragment.applyButtonText(fragment, (FormattableString) value);
            break;

          case 4: SettingsEmailDeactivatedFragment.applyButtonStyle(fragment, (ScoopButton.ButtonStyle) value);
            break;

          default: SettingsEmailDeactivatedFragment.applyMessageAlignment(fragment, (Boolean) value);
            break;
        }
    }
}
