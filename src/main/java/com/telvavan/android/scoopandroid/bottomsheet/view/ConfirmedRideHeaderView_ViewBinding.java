/*
 * Fills ConfirmedRideHeaderView's three package-visible view fields with views found by id under a
 * source view, and nulls them in unbind. The one-argument constructor searches the header itself.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ConfirmedRideHeaderView_ViewBinding implements Unbinder {
    private ConfirmedRideHeaderView target;

    @UiThread
    public ConfirmedRideHeaderView_ViewBinding(ConfirmedRideHeaderView target) {
        this(target, target);
    }

    @UiThread
    public ConfirmedRideHeaderView_ViewBinding(ConfirmedRideHeaderView target, View source) {
        this.target = target;

        // The container is requested as a ViewGroup and the button as a ScoopButton; a missing id
        // or a view of another type in the layout makes the lookup throw.
        target.confirmationInfoContainer = Utils.findRequiredViewAsType(source, R.id.container_confirmation_info, "field 'confirmationInfoContainer'", ViewGroup.class);
        target.confirmationInfoTextView = Utils.findRequiredViewAsType(source, R.id.textview_confirmation_info, "field 'confirmationInfoTextView'", TextView.class);
        target.completeTripButton = Utils.findRequiredViewAsType(source, R.id.button_complete_trip, "field 'completeTripButton'", ScoopButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmedRideHeaderView target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the header's observers and click handler would find null views, so unbind
        // should only follow the end of the view's use.
        target.confirmationInfoContainer = null;
        target.confirmationInfoTextView = null;
        target.completeTripButton = null;
    }
}
