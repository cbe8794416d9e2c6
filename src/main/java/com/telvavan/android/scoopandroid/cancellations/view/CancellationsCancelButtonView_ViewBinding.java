/*
 * Looks up the six child views of CancellationsCancelButtonView by id, assigns them to its
 * annotated fields and nulls them all on unbind. It runs from ButterKnife.bind in onFinishInflate,
 * so these ids and view types must match view_cancel_button. findRequiredViewAsType throws when an
 * id is missing or names a view of another type. For example, cancel_trip_button must remain a
 * RelativeLayout.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class CancellationsCancelButtonView_ViewBinding implements Unbinder {

    private CancellationsCancelButtonView target;

    @UiThread
    public CancellationsCancelButtonView_ViewBinding(CancellationsCancelButtonView target) {
        // Using the target as the source searches the view tree the target inflated into itself.
        this(target, target);
    }

    @UiThread
    public CancellationsCancelButtonView_ViewBinding(CancellationsCancelButtonView target, View source) {
        this.target = target;

        target.feeTitle = Utils.findRequiredViewAsType(source,
                R.id.fee_title, "field 'feeTitle'", TextView.class);
        target.feeAmount = Utils.findRequiredViewAsType(source,
                R.id.fee_amount, "field 'feeAmount'", TextView.class);
        target.cancelTripButton = Utils.findRequiredViewAsType(source,
                R.id.cancel_trip_button, "field 'cancelTripButton'", RelativeLayout.class);
        target.feeLayout = Utils.findRequiredViewAsType(source,
                R.id.fee_layout, "field 'feeLayout'", LinearLayout.class);
        target.txtWaived = Utils.findRequiredViewAsType(source,
                R.id.txt_cancel_trip_waived, "field 'txtWaived'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source,
                R.id.txt_cancel_trip, "field 'text'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulling the stored target first turns a second unbind into an IllegalStateException.
        CancellationsCancelButtonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.feeTitle = null;
        target.feeAmount = null;
        target.cancelTripButton = null;
        target.feeLayout = null;
        target.txtWaived = null;
        target.text = null;
    }
}
