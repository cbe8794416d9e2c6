/*
 * Routes each value from a LiveData stream to one static handler on AccountHoldActivity, chosen by
 * the integer given at construction, so one class can serve several streams. The activity and the
 * kind are fixed when the observer is built. Each later change is cast to that handler's parameter
 * type and passed on together with the stored activity.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.AccountHold;

public final class AccountHoldObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final AccountHoldActivity activity;

    public AccountHoldObserver(AccountHoldActivity accountHoldActivity, int kind) {
        this.kind = kind;
        this.activity = accountHoldActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind outside 0 to 6, for example 7 or -1, falls to the default branch and shows a
        // toast. A value of the wrong type for its kind throws ClassCastException, while null
        // passes the cast unchanged.
        switch (this.kind) {
            case 0:
                AccountHoldActivity.updateActionBarTitle(this.activity, (FormattableString) value);
                return;
            case 1:
                AccountHoldActivity.updateProgressDialog(this.activity, (Consumable) value);
                return;
            case 2:
                AccountHoldActivity.handleHoldResolution(this.activity, (Consumable) value);
                return;
            case 3:
                AccountHoldActivity.showAccountHold(this.activity, (AccountHold) value);
                return;
            case 4:
                AccountHoldActivity.showCreditCardUpdate(this.activity, (Consumable) value);
                return;
            case 5:
                AccountHoldActivity.rateApp(this.activity, (Consumable) value);
                return;
            case 6:
                AccountHoldActivity.showContactSupport(this.activity, (Consumable) value);
                return;
            default:
                AccountHoldActivity.showToast(this.activity, (Consumable) value);
                return;
        }
    }
}
