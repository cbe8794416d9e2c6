/*
 * Binds SecondSeatingEditRequestView to its layout. The constructor finds each required child by
 * id, stores three of them in the target's fields, and attaches debouncing click listeners that
 * call the target's four click handlers. unbind reverses this and may run only once per binding.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SecondSeatingEditRequestView_ViewBinding implements Unbinder {
    private SecondSeatingEditRequestView target;

    private View rangeLayoutView;
    private View routeViewView;
    private View saveButtonView;
    private View deleteButtonView;

    @UiThread
    public SecondSeatingEditRequestView_ViewBinding(SecondSeatingEditRequestView target) {
        // Uses the view itself as the root for finding its children.
        this(target, target);
    }

    @UiThread
    public SecondSeatingEditRequestView_ViewBinding(final SecondSeatingEditRequestView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.ss_edit_request_layout, "field 'rangeLayout' and method 'onEditRangeClicked'");
        target.rangeLayout = Utils.castView(view, R.id.ss_edit_request_layout, "field 'rangeLayout'", SchedulingTimeRangeView.class);
        rangeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditRangeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ss_edit_request_schedule_route, "field 'routeView' and method 'onRouteClicked'");
        target.routeView = Utils.castView(view, R.id.ss_edit_request_schedule_route, "field 'routeView'", RouteView.class);
        routeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRouteClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ss_edit_request_save_button, "field 'saveButton' and method 'onSaveClicked'");
        target.saveButton = Utils.castView(view, R.id.ss_edit_request_save_button, "field 'saveButton'", ScoopButton.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });

        // The delete button gets only a listener, because the target has no field for it.
        view = Utils.findRequiredView(source, R.id.ss_edit_request_delete_button, "method 'onDeleteRequest'");
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteRequest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondSeatingEditRequestView target = this.target;
        // A second call fails because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rangeLayout = null;
        target.routeView = null;
        target.saveButton = null;

        // Listeners are removed so the child views no longer hold references to the target.
        rangeLayoutView.setOnClickListener(null);
        rangeLayoutView = null;
        routeViewView.setOnClickListener(null);
        routeViewView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
