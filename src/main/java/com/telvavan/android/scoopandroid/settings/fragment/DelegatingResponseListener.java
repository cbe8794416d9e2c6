/*
 * Forwards a response to one of two static handlers, along with two objects captured when the
 * listener was built. The selector decides how first and second are cast: 0 expects a
 * SettingsCarpoolFavoritesFragment$1 and a CommunityAccountVM, anything else a
 * SettingsEmailFragment and an Email.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import com.telvavan.android.scooputils.Listener;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Email;

public final class DelegatingResponseListener implements Listener {
    public final int selector;
    /**
     * Typed as Object so either pairing fits; a pairing that does not match the selector throws
     * ClassCastException only when a response arrives.
     */
    public final Object first;
    public final Object second;

    public DelegatingResponseListener(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResponse(Object response) {
        switch (selector) {
            case 0: SettingsCarpoolFavoritesFragment$1.onCommunityAccountResponse((SettingsCarpoolFavoritesFragment$1) first, (CommunityAccountVM) second, response);
            break;

            default: SettingsEmailFragment.onEmailResponse((SettingsEmailFragment) first, (Email) second, response);
            break;
        }
    }
}
