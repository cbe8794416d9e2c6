/*
 * Binds the three TextViews of a ModeSpecificSectionHolder to views found under a source view, and
 * sets them back to null on unbind. These are the payment-direction label, the amount and the
 * ride-or-drive label. Its setData can only write text between construction and unbind, and unbind
 * works only once.
 */
package com.telvavan.android.scoopandroid.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CarpoolCreditInformationDialog$ModeSpecificSectionHolder_ViewBinding implements Unbinder {
    private CarpoolCreditInformationDialog.ModeSpecificSectionHolder target;

    @UiThread
    public CarpoolCreditInformationDialog$ModeSpecificSectionHolder_ViewBinding(CarpoolCreditInformationDialog.ModeSpecificSectionHolder target, View source) {
        this.target = target;

        // A lookup throws, naming the field, if the id is absent under source or the view is not a
        // TextView.
        target.payOrReceiveTextView = Utils.findRequiredViewAsType(source, R.id.textview_payment_direction, "field 'payOrReceiveTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.textview_amount, "field 'amountTextView'", TextView.class);
        target.forRidingOrDrivingTextview = Utils.findRequiredViewAsType(source, R.id.textview_for_ride_or_drive, "field 'forRidingOrDrivingTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarpoolCreditInformationDialog.ModeSpecificSectionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the field resets makes a repeated unbind throw rather than
        // run twice.
        this.target = null;

        target.payOrReceiveTextView = null;
        target.amountTextView = null;
        target.forRidingOrDrivingTextview = null;
    }
}
