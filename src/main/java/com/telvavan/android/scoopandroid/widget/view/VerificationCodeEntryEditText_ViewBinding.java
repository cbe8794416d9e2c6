/*
 * Fills and clears the verifyLayout field of a VerificationCodeEntryEditText for ButterKnife.bind.
 * The lookup throws if the id is missing or is not a LinearLayout, and unbind may succeed only
 * once.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class VerificationCodeEntryEditText_ViewBinding implements Unbinder {
    private VerificationCodeEntryEditText target;

    @UiThread
    public VerificationCodeEntryEditText_ViewBinding(VerificationCodeEntryEditText target) {
        // Looks the container up among the widget's own inflated children.
        this(target, target);
    }

    @UiThread
    public VerificationCodeEntryEditText_ViewBinding(VerificationCodeEntryEditText target, View source) {
        this.target = target;

        target.verifyLayout = Utils.findRequiredViewAsType(source, R.id.verify_linear_layout, "field 'verifyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodeEntryEditText target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyLayout = null;
    }
}
