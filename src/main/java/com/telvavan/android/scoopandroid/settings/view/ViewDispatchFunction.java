/*
 * RxJava Function that maps one emitted value through a static method on a view, selected by kind.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.widget.RelativeLayout;

import com.telvavan.scoopapi.api.response.BalanceResponse;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Forwards to one of several view callbacks, chosen by kind.
 */
public final class ViewDispatchFunction
  implements Function
{
    public final int kind;
    public final RelativeLayout layout;

    public ViewDispatchFunction(RelativeLayout relativeLayout, int kind) {
        this.kind = kind;
        this.layout = relativeLayout;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 calls invokeBlockInvalidate on the FavoriteCell with the raw value, and 1 calls
        // invokeBlockSettings with the value cast to List. Any other kind calls checkAndWithdraw
        // on the history view with a BalanceResponse. The layout must be of the class its kind
        // casts to.
        switch (this.kind) {
            default: {
                return SettingsBillingHistoryView.checkAndWithdraw((SettingsBillingHistoryView)this.layout, (BalanceResponse)value);
            }
            case 1: {
                return FavoriteCell.invokeBlockSettings((FavoriteCell)this.layout, (List)value);
            }
            case 0: 
        }
        return FavoriteCell.invokeBlockInvalidate((FavoriteCell)this.layout, value);
    }
}
