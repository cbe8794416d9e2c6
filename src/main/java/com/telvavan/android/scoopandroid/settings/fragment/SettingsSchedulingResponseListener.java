/*
 * Connects the future-trips dialog on the scheduling screen to SettingsSchedulingFragment:
 * selector 0 routes the response to the confirm handler, any other selector to the dismiss
 * handler.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import com.telvavan.android.scooputils.Listener;

public final class SettingsSchedulingResponseListener implements Listener {
    public final int selector;
    public final SettingsSchedulingFragment fragment;

    public SettingsSchedulingResponseListener(SettingsSchedulingFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        switch (selector) {
          case 0: SettingsSchedulingFragment.onFutureTripsDialogConfirmed(fragment, response);
            break;

          default: SettingsSchedulingFragment.onFutureTripsDialogDismissed(fragment, response);
            break;
        }
    }
}
