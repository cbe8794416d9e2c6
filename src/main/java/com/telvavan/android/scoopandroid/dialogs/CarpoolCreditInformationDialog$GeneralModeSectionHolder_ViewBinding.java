/*
 * Binds the two dollar-amount TextViews of a GeneralModeSectionHolder to views found under a given
 * source view, and clears them again on unbind. The holder's fields are usable only between
 * construction and the single allowed unbind call.
 */
package com.telvavan.android.scoopandroid.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CarpoolCreditInformationDialog$GeneralModeSectionHolder_ViewBinding implements Unbinder {
    private CarpoolCreditInformationDialog.GeneralModeSectionHolder target;

    @UiThread
    public CarpoolCreditInformationDialog$GeneralModeSectionHolder_ViewBinding(CarpoolCreditInformationDialog.GeneralModeSectionHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception if the id is missing under source or is not a TextView,
        // and the quoted field name appears in that exception's message.
        target.dollarAmountReceive = Utils.findRequiredViewAsType(source, R.id.schedule_carpool_credit_info_get, "field 'dollarAmountReceive'", TextView.class);
        target.dollarAmountPay = Utils.findRequiredViewAsType(source, R.id.schedule_carpool_credit_info_give, "field 'dollarAmountPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarpoolCreditInformationDialog.GeneralModeSectionHolder target = this.target;
        // The first unbind sets target to null, so any later call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dollarAmountReceive = null;
        target.dollarAmountPay = null;
    }
}
