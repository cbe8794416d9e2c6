/*
 * Relays an observed change to one BalanceActionBarView setter, picked by an int fixed at
 * construction, so one class serves eleven different observed values. onChanged receives an
 * untyped Object and casts it to the type that setter needs, going through the view's instance
 * setters for some cases and its static helpers for others.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public final class BalanceActionBarObserver implements Observer {
    public final int switchingField;
    public final BalanceActionBarView view;

    public BalanceActionBarObserver(BalanceActionBarView balanceActionBarView, int switchingField) {
        this.switchingField = switchingField;
        this.view = balanceActionBarView;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed source must emit the type the chosen case casts to: an observer built with
        // 7 expects Boolean values, and an Integer arriving there would throw ClassCastException
        // at the cast.
        switch (this.switchingField) {
            case 0:
                this.view.setRightMostIcon((Integer) value);
                return;
            case 1:
                BalanceActionBarView.setRightTextClickListener(this.view, (View.OnClickListener) value);
                return;
            case 2:
                this.view.setSecondIconFromRight((Integer) value);
                return;
            case 3:
                this.view.setRightMostIconClickListener((View.OnClickListener) value);
                return;
            case 4:
                this.view.setSecondIconFromRightClickListener((View.OnClickListener) value);
                return;
            case 5:
                this.view.setLeftIconClickListener((View.OnClickListener) value);
                return;
            case 6:
                BalanceActionBarView.applyActionBarText(this.view, (BalanceActionBarViewModel.ActionBarText) value);
                return;
            case 7:
                this.view.setBalanceShowing((Boolean) value);
                return;
            case 8:
                this.view.setLeftIcon((Integer) value);
                return;
            case 9:
                BalanceActionBarView.setBalanceText(this.view, (String) value);
                return;
            default:
                // Any selector outside 0 to 9 lands here and expects FormattableString values.
                BalanceActionBarView.setRightSideText(this.view, (FormattableString) value);
                return;
        }
    }
}
