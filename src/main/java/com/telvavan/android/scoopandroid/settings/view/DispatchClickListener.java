/*
 * Routes a click to one of four static callbacks on different view classes, chosen by the kind
 * fixed at construction, with the target cast to the class that kind expects.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;

/**
 * Forwards clicks to one of several view callbacks, chosen by kind.
 */
public final class DispatchClickListener
  implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 falls through to the carpool redeem forwarder, 1 and 2 go to the favorites help
        // and favorite display clicks, and any other value goes to the support link; a target of
        // the wrong class for its kind throws ClassCastException.
        switch (this.kind) {
            default: {
                SettingsCheckrResultView.onSupportLinkClicked((SettingsCheckrResultView)this.target, view);
                return;
            }
            case 2: {
                FavoriteCell.invokeDisplayClick((FavoriteCell)this.target, view);
                return;
            }
            case 1: {
                SettingsBillingDetailView.FavoriteCellOnClickListener.forwardFavoritesHelpClick((SettingsBillingDetailView.FavoriteCellOnClickListener)this.target, view);
                return;
            }
            case 0: 
        }
        SettingsBillingCarpoolCreditsView.CarpoolCreditViewPagerAdapter.forwardRedeemClick((SettingsBillingCarpoolCreditsView.CarpoolCreditViewPagerAdapter)this.target, view);
    }
}
