/*
 * Connects a SettingsBankView to its layout. It fills the progress bar, both number fields and the
 * next button from their IDs, and sends clicks on the next and cancel buttons to onNextClicked and
 * onCancelClicked. Unbind clears those fields and both click hooks, and throws if called twice.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsBankView_ViewBinding implements Unbinder {
    private SettingsBankView target;

    /**
     * The cancel button has no field on the target, so this reference is the only way unbind can
     * reach it.
     */
    private View viewCancelButton;
    private View viewNextButton;

    @UiThread
    public SettingsBankView_ViewBinding(SettingsBankView target) {
        this(target, target);
    }

    @UiThread
    public SettingsBankView_ViewBinding(final SettingsBankView target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.add_bank_account_number, "field 'accountNumber'", EditText.class);
        target.routingNumber = Utils.findRequiredViewAsType(source, R.id.add_bank_routing_number, "field 'routingNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_bank_next_button, "field 'nextButton' and method 'onNextClicked'");
        target.nextButton = Utils.castView(view, R.id.add_bank_next_button, "field 'nextButton'", ScoopButton.class);
        viewNextButton = view;
        // Debouncing drops rapid repeat taps, so one tap cannot submit the bank details twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_bank_cancel_button, "method 'onCancelClicked'");
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsBankView target = this.target;
        // Clearing target first makes any later unbind call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.accountNumber = null;
        target.routingNumber = null;
        target.nextButton = null;

        // The click hooks are removed through the saved views because the target fields are
        // already null at this point.
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
    }
}
