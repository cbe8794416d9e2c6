/*
 * Assigns the txt_carpooler_missing_secondary_details TextView to
 * CancellationsCarpoolerMissingBottomView's field and clears it on unbind. ButterKnife.bind in the
 * view's init leads here, so that id must exist as a TextView in
 * view_cancel_carpooler_missing_bottom, or findRequiredViewAsType throws.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class CancellationsCarpoolerMissingBottomView_ViewBinding implements Unbinder {

    private CancellationsCarpoolerMissingBottomView target;

    @UiThread
    public CancellationsCarpoolerMissingBottomView_ViewBinding(CancellationsCarpoolerMissingBottomView target) {
        this(target, target);
    }

    @UiThread
    public CancellationsCarpoolerMissingBottomView_ViewBinding(CancellationsCarpoolerMissingBottomView target, View source) {
        this.target = target;

        target.carpoolerMissingDetails = Utils.findRequiredViewAsType(source,
                R.id.txt_carpooler_missing_secondary_details, "field 'carpoolerMissingDetails'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // After the first unbind target is null, so any later call throws instead of touching the
        // view.
        CancellationsCarpoolerMissingBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.carpoolerMissingDetails = null;
    }
}
