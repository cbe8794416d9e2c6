/*
 * RxJava BiFunction that combines two emitted values by handing them to a static method of a
 * billing view, selected by kind.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.ViewGroup;

import com.telvavan.scoopapi.api.BankAccount;
import com.telvavan.scoopapi.api.CreditCard;
import com.telvavan.scoopapi.api.response.BalanceResponse;

import io.reactivex.functions.BiFunction;

/**
 * Forwards to one of several billing view callbacks, chosen by kind.
 */
public final class ViewDispatchBiFunction
  implements BiFunction
{
    public final int kind;
    public final ViewGroup view;

    public ViewDispatchBiFunction(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Kind 0 passes a BalanceResponse and a BankAccount to the history view, and any other
        // kind passes a BankAccount and a CreditCard to the payments view; a mismatched view or
        // argument class throws ClassCastException.
        switch (this.kind) {
            default: {
                return SettingsBillingPaymentsView.applyPaymentInformation((SettingsBillingPaymentsView)this.view, (BankAccount)first, (CreditCard)second);
            }
            case 0: 
        }
        return SettingsBillingHistoryView.sendBalanceAndDisplay((SettingsBillingHistoryView)this.view, (BalanceResponse)first, (BankAccount)second);
    }
}
