/*
 * Routes each observed value for the carpool favorites screen to a static
 * SettingsCarpoolFavoritesFragment handler. Every registered instance carries a selector that
 * picks the handler and the cast applied to the value: 0 a ResultOf, 1, 2, 4, 5 and 6 a
 * Consumable, 3 a DataToShowFavoritesFragment, anything else a Boolean.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.community.viewmodels.DataToShowFavoritesFragment;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class SettingsCarpoolFavoritesObserver implements Observer {
    public final int selector;
    public final SettingsCarpoolFavoritesFragment fragment;

    public SettingsCarpoolFavoritesObserver(SettingsCarpoolFavoritesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (selector) {
          case 0: SettingsCarpoolFavoritesFragment.handleAccountResult(fragment, (ResultOf) value);
            break;

          case 1: SettingsCarpoolFavoritesFragment.showMaxTopFavoritesExceeded(fragment, (Consumable) value);
            break;

          case 2: SettingsCarpoolFavoritesFragment.showToastFromConsumable(fragment, (Consumable) value);
            break;

          case 3: SettingsCarpoolFavoritesFragment.refreshFavoritesList(fragment, (DataToShowFavoritesFragment) value);
            break;

          case 4: SettingsCarpoolFavoritesFragment.showLoadingErrorFromConsumable(fragment, (Consumable) value);
            break;

          // Progress is driven from two streams: this case unwraps a Consumable, while the default
          // takes a plain Boolean.
          case 5: SettingsCarpoolFavoritesFragment.toggleProgressFromConsumable(fragment, (Consumable) value);
            break;

          case 6: SettingsCarpoolFavoritesFragment.showPendingFromConsumable(fragment, (Consumable) value);
            break;

          default: SettingsCarpoolFavoritesFragment.toggleProgressFromBoolean(fragment, (Boolean) value);
            break;
        }
    }
}
