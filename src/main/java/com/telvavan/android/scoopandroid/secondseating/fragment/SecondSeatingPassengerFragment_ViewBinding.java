/*
 * Uses the Butterknife library to connect the passenger fragment's views and click handlers to its
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * sets debouncing click listeners on four views that call fragment methods. It keeps those four
 * views in its own fields so that unbind can remove their listeners after nulling the fragment's
 * fields. unbind may run only once; a second call throws.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * View binding for {@link SecondSeatingPassengerFragment}.
 */
public class SecondSeatingPassengerFragment_ViewBinding implements Unbinder {
    private SecondSeatingPassengerFragment target;
    /**
     * Kept only so unbind can remove the click listener; the fragment's own field may be nulled
     * separately.
     */
    private View viewDetailsButtonView;
    private View tripRequestDetailsButtonView;
    /**
     * Unlike the first two, the edit button and the time layout have no fragment field and are
     * held only here.
     */
    private View editButtonView;
    private View requestedTimeLayoutView;

    @UiThread
    public SecondSeatingPassengerFragment_ViewBinding(SecondSeatingPassengerFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click handler, or only a click
        // handler.
        View view;
        target.requestedTimeText = Utils.findRequiredViewAsType(source, R.id.ss_passenger_requested_time, "field 'requestedTimeText'", TextView.class);
        target.stepperTwo = Utils.findRequiredViewAsType(source, R.id.ss_passenger_stepper_two, "field 'stepperTwo'", ImageView.class);
        target.stepperThree = Utils.findRequiredViewAsType(source, R.id.ss_passenger_stepper_three, "field 'stepperThree'", ImageView.class);
        target.stepperLineTwo = Utils.findRequiredViewAsType(source, R.id.ss_passenger_stepper_line_two, "field 'stepperLineTwo'", ImageView.class);
        target.stepOneDetailText = Utils.findRequiredViewAsType(source, R.id.ss_passenger_step_one_detail_text, "field 'stepOneDetailText'", TextView.class);
        target.stepTwoText = Utils.findRequiredViewAsType(source, R.id.ss_passenger_step_two_text, "field 'stepTwoText'", TextView.class);
        target.stepThreeText = Utils.findRequiredViewAsType(source, R.id.ss_passenger_step_three_text, "field 'stepThreeText'", TextView.class);
        target.stepTwoProgress = Utils.findRequiredViewAsType(source, R.id.ss_passenger_stepper_two_progress, "field 'stepTwoProgress'", ProgressBar.class);
        // The description names both the field and the method, so an error for a missing view
        // points to both.
        view = Utils.findRequiredView(source, R.id.ss_passenger_view_details_button, "field 'viewDetailsButton' and method 'viewTripDetailsClicked'");
        // castView checks the type separately, so a view with this id but of another type fails
        // with its own message.
        target.viewDetailsButton = Utils.castView(view, R.id.ss_passenger_view_details_button, "field 'viewDetailsButton'", ScoopButton.class);
        viewDetailsButtonView = view;
        // The debouncing listener drops repeated taps that come in quick succession, so the
        // handler is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener keeps a reference to the fragment until unbind removes it from the
                // view.
                target.viewTripDetailsClicked();
            }
        });
        target.editArrow = Utils.findRequiredViewAsType(source, R.id.ss_passenger_requested_time_edit, "field 'editArrow'", ImageView.class);
        target.editRequestText = Utils.findRequiredViewAsType(source, R.id.ss_passenger_edit_text, "field 'editRequestText'", TextView.class);
        target.editRequestImage = Utils.findRequiredViewAsType(source, R.id.ss_passenger_edit_image, "field 'editRequestImage'", ImageView.class);
        // Bound as a FrameLayout; the layout must declare this id with that type or binding fails.
        target.container = Utils.findRequiredViewAsType(source, R.id.ss_passenger_edit_container, "field 'container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ss_passenger_trip_request_details_button, "field 'tripRequestDetailsButton' and method 'onClickTripRequestDetails'");
        target.tripRequestDetailsButton = Utils.castView(view, R.id.ss_passenger_trip_request_details_button, "field 'tripRequestDetailsButton'", ScoopButton.class);
        tripRequestDetailsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTripRequestDetails();
            }
        });
        target.tripRequestDetailsButtonLayout = Utils.findRequiredViewAsType(source, R.id.ss_passenger_trip_request_details_layout, "field 'tripRequestDetailsButtonLayout'", LinearLayout.class);
        target.buttonBanner = Utils.findRequiredViewAsType(source, R.id.backup_commute_banner_ss_passenger, "field 'buttonBanner'", ButtonBanner.class);
        // Bound only for its click handler; no field on the fragment receives it.
        view = Utils.findRequiredView(source, R.id.ss_passenger_edit_button, "method 'editDetailsClicked'");
        editButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editDetailsClicked();
            }
        });
        // The whole requested time row is clickable here, separate from the edit arrow image bound
        // above.
        view = Utils.findRequiredView(source, R.id.ss_passenger_requested_time_layout, "method 'timeLayoutClicked'");
        requestedTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timeLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondSeatingPassengerFragment target = this.target;
        // Throws on a repeated unbind, since the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestedTimeText = null;
        target.stepperTwo = null;
        target.stepperThree = null;
        target.stepperLineTwo = null;
        target.stepOneDetailText = null;
        target.stepTwoText = null;
        target.stepThreeText = null;
        target.stepTwoProgress = null;
        target.viewDetailsButton = null;
        target.editArrow = null;
        target.editRequestText = null;
        target.editRequestImage = null;
        target.container = null;
        target.tripRequestDetailsButton = null;
        target.tripRequestDetailsButtonLayout = null;
        // The fragment's fields are cleared first; the click views are still reachable through
        // this binding's own fields below.
        target.buttonBanner = null;

        // Removing each listener drops the view's reference to the fragment captured in the
        // handlers.
        viewDetailsButtonView.setOnClickListener(null);
        viewDetailsButtonView = null;
        tripRequestDetailsButtonView.setOnClickListener(null);
        tripRequestDetailsButtonView = null;
        editButtonView.setOnClickListener(null);
        editButtonView = null;
        requestedTimeLayoutView.setOnClickListener(null);
        // After this the binding holds no views, and a further unbind throws before reaching these
        // lines.
        requestedTimeLayoutView = null;
    }
}
