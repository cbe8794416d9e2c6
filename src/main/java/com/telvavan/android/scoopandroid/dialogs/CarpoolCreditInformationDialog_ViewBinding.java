/*
 * Connects the dialog's closeButton and titleText fields to views in its window and clears them on
 * unbind. The one-argument constructor searches the dialog's decor view, so the content view must
 * already be set. unbind may run only once.
 */
package com.telvavan.android.scoopandroid.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class CarpoolCreditInformationDialog_ViewBinding implements Unbinder {
    private CarpoolCreditInformationDialog target;

    @UiThread
    public CarpoolCreditInformationDialog_ViewBinding(CarpoolCreditInformationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarpoolCreditInformationDialog_ViewBinding(CarpoolCreditInformationDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or of another type.
        // onCreate binds after either layout, so both layouts must contain these two ids.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.schedule_carpool_credit_info_close_button, "field 'closeButton'", ScoopButton.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.schedule_carpool_credit_info_title_text, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarpoolCreditInformationDialog target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.titleText = null;
    }
}
