package com.telvavan.android.scoopandroid.settings.fragment;

import com.telvavan.scoopapi.api.CommunityAccountVM;

/**
 * The favorites list listener of SettingsCarpoolFavoritesFragment, as DelegatingResponseListener
 * names it: its remove-favorite confirmation removes the favorite of the confirmed account.
 */
final class SettingsCarpoolFavoritesFragment$1 {
    final SettingsCarpoolFavoritesFragment fragment;

    SettingsCarpoolFavoritesFragment$1(SettingsCarpoolFavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Entry point for DelegatingResponseListener: the confirmation callback of the
     * remove-favorite sheet.
     */
    static void onCommunityAccountResponse(SettingsCarpoolFavoritesFragment$1 listener,
            CommunityAccountVM account, Object response) {
        listener.fragment.sendEventAnalytics(SettingsCarpoolFavoritesFragment.AnalyticsEventsEnum.confirmDeleteFavorites);
        listener.fragment.toggleFavorite(account, false);
    }
}
