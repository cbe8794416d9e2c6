/*
 * Assigns the deactivated-email fragment's heading, message, action button and close-link fields
 * from its inflated layout, and nulls them again on unbind.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsEmailDeactivatedFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private SettingsEmailDeactivatedFragment target;

    @UiThread
    public SettingsEmailDeactivatedFragment_ViewBinding(SettingsEmailDeactivatedFragment target,
                                                        View source) {
        this.target = target;

        target.heading = Utils.findRequiredViewAsType(source, R.id.email_deactivated_heading, "field 'heading'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.email_deactivated_message, "field 'message'", TextView.class);
        // Fails with an exception naming 'button' if the id is missing or the view is not a
        // ScoopButton.
        target.button = Utils.findRequiredViewAsType(source, R.id.email_deactivated_action_button, "field 'button'", ScoopButton.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.email_deactivated_close, "field 'close'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsEmailDeactivatedFragment target = this.target;
        // Checked before anything is cleared, so a repeated call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heading = null;
        target.message = null;
        target.button = null;
        target.close = null;
    }
}
