package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.dataclass.FormattableString;

/**
 * Raw Observer. switchingField selects which BalanceActionBarView property the delivered value
 * updates.
 */
public final class BalanceActionBarObserver implements Observer {
    public final int switchingField;
    public final BalanceActionBarView view;

    public BalanceActionBarObserver(BalanceActionBarView balanceActionBarView, int i) {
        this.switchingField = i;
        this.view = balanceActionBarView;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to the type its case expects. If the field is paired with LiveData of
        // another type, a ClassCastException is thrown on delivery. Any value outside 0 to 9 goes
        // to setRightSideText.
        switch (this.switchingField) {
            case 0:
                this.view.setRightMostIcon((Integer) obj);
                return;
            case 1:
                BalanceActionBarView.setRightTextClickListener(this.view, (View.OnClickListener) obj);
                return;
            case 2:
                this.view.setSecondIconFromRight((Integer) obj);
                return;
            case 3:
                this.view.setRightMostIconClickListener((View.OnClickListener) obj);
                return;
            case 4:
                this.view.setSecondIconFromRightClickListener((View.OnClickListener) obj);
                return;
            case 5:
                this.view.setLeftIconClickListener((View.OnClickListener) obj);
                return;
            case 6:
                BalanceActionBarView.applyActionBarText(this.view, (BalanceActionBarViewModel.ActionBarText) obj);
                return;
            case 7:
                this.view.setBalanceShowing((Boolean) obj);
                return;
            case 8:
                this.view.setLeftIcon((Integer) obj);
                return;
            case 9:
                BalanceActionBarView.setBalanceText(this.view, (String) obj);
                return;
            default:
                BalanceActionBarView.setRightSideText(this.view, (FormattableString) obj);
                return;
        }
    }
}
