/*
 * Connects the layout views to the CancellationsBlockCompleteFragment fields and its two click
 * handlers, and later undoes the link. The constructor looks up each id in source through
 * ButterKnife's Utils, which fails when a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.telvavan.android.scoopandroid.cancellations.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsBlockCompleteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is caught.
     */
    private CancellationsBlockCompleteFragment target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View cancelTripButtonView;
    private View takeTripButtonView;

    @UiThread
    public CancellationsBlockCompleteFragment_ViewBinding(final CancellationsBlockCompleteFragment target,
            View source) {
        this.target = target;

        View view;
        target.takeButtonPrice = Utils.findRequiredViewAsType(source, R.id.take_button_price, "field 'takeButtonPrice'" , TextView.class);
        target.blockCompleteDetailText = Utils.findRequiredViewAsType(source, R.id.txt_block_complete_detail, "field 'blockCompleteDetailText'" , TextView.class);
        target.takeCarpoolButtonText = Utils.findRequiredViewAsType(source, R.id.btn_block_confirm_take_carpool, "field 'takeCarpoolButtonText'" , TextView.class);
        target.cancelCarpoolButtonText = Utils.findRequiredViewAsType(source, R.id.btn_block_confirm_cancel_carpool, "field 'cancelCarpoolButtonText'" , TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_trip_button, "field 'cancelButton' and method 'onCancelTripOrRemoveRiderClicked'");
        target.cancelButton = Utils.castView(view, R.id.cancel_trip_button, "field 'cancelButton'" , RelativeLayout.class);
        cancelTripButtonView = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelTripOrRemoveRiderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.take_trip_button, "field 'takeTripButton' and method 'onTakeClicked'");
        target.takeTripButton = Utils.castView(view, R.id.take_trip_button, "field 'takeTripButton'" , RelativeLayout.class);
        takeTripButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTakeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancellationsBlockCompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views that no longer belong to it.
        target.takeButtonPrice = null;
        target.blockCompleteDetailText = null;
        target.takeCarpoolButtonText = null;
        target.cancelCarpoolButtonText = null;
        target.cancelButton = null;
        target.takeTripButton = null;

        // Each listener holds the fragment through target, so it is removed before the view
        // reference is dropped.
        cancelTripButtonView.setOnClickListener(null);
        cancelTripButtonView = null;
        takeTripButtonView.setOnClickListener(null);
        takeTripButtonView = null;
    }
}
