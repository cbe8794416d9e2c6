/*
 * Hands responses from favorite-management prompts back to SettingsCarpoolFavoritesFragment
 * together with the Relationship the prompt concerned. The selector picks which action the
 * response completes: adding or moving a top favorite, deleting a top favorite, or deleting a
 * favorite.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import com.telvavan.android.scooputils.Listener;
import com.telvavan.scoopapi.api.Relationship;

public final class SettingsCarpoolFavoritesResponseListener implements Listener {
    public final int selector;
    public final SettingsCarpoolFavoritesFragment fragment;
    /**
     * Captured at construction so the handler still knows which relationship to act on when the
     * response arrives later.
     */
    public final Relationship relationship;

    public SettingsCarpoolFavoritesResponseListener(SettingsCarpoolFavoritesFragment fragment, Relationship relationship, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.relationship = relationship;
    }

    @Override
    public final void onResponse(Object response) {
        switch(selector) {
            case 0: SettingsCarpoolFavoritesFragment.confirmAddTopFavorite(fragment, relationship, response);
            break;

            case 1: SettingsCarpoolFavoritesFragment.moveTopFavoriteConfirmed(fragment, relationship, response);
            break;

            case 2: SettingsCarpoolFavoritesFragment.deleteTopFavoriteConfirmed(fragment, relationship, response);
            break;

            // Any selector above 2 or below 0 ends in favorite deletion.
            default: SettingsCarpoolFavoritesFragment.confirmDeleteFavorite(fragment, relationship, response);
            break;
        }
    }
}
