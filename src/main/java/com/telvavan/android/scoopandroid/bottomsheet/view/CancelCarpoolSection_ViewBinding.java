/*
 * Fills CancelCarpoolSection's three bound fields with views found by id under a source view, and
 * clears them again in unbind. The one-argument constructor searches the section itself.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancelCarpoolSection_ViewBinding implements Unbinder {
    private CancelCarpoolSection target;

    @UiThread
    public CancelCarpoolSection_ViewBinding(CancelCarpoolSection target) {
        this(target, target);
    }

    @UiThread
    public CancelCarpoolSection_ViewBinding(CancelCarpoolSection target, View source) {
        this.target = target;

        // If an id is missing or the view has another type, the lookup throws, and the quoted
        // field name appears in that error.
        target.optionsLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.options_loading_indicator, "field 'optionsLoadingIndicator'", ProgressBar.class);
        target.getHelpButton = Utils.findRequiredViewAsType(source, R.id.get_help_button, "field 'getHelpButton'", AppCompatButton.class);
        target.cancelCarpoolButton = Utils.findRequiredViewAsType(source, R.id.cancel_carpool_button, "field 'cancelCarpoolButton'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelCarpoolSection target = this.target;
        // Unbinding works only once, because target is nulled here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionsLoadingIndicator = null;
        target.getHelpButton = null;
        target.cancelCarpoolButton = null;
    }
}
