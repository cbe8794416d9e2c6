/*
 * Connects ShiftWorkingSchedulingSummaryFragment to its layout. The constructor looks up six
 * required views, stores them in the fragment's fields, and sets debounced click listeners on the
 * schedule button and the carpool credits view. Those listeners call onClickSchedule and
 * onClickCarpoolCredits. unbind clears the fields and listeners, and a second call throws.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ShiftWorkingSchedulingSummaryFragment_ViewBinding implements Unbinder {
  private ShiftWorkingSchedulingSummaryFragment target;

  /**
   * The clickable views are stored separately so their listeners can be removed after the
   * fragment's fields are set to null.
   */
  private View scheduleButtonView;

  private View carpoolCreditsButtonView;

  @UiThread
  public ShiftWorkingSchedulingSummaryFragment_ViewBinding(
      final ShiftWorkingSchedulingSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at construction if its id is missing or the view is of another class, so
    // the layout must contain every one of these ids.
    target.modeSelectorView = Utils.findRequiredViewAsType(source, R.id.mode_selector_view, "field 'modeSelectorView'", ModeSelectorView.class);
    // Two summary views of the same type, one for the trip to the shift and one for the trip back.
    target.toShiftSummary = Utils.findRequiredViewAsType(source, R.id.route_sw_going_to_shift, "field 'toShiftSummary'", OneWayTripSummaryView.class);
    target.fromShiftSummary = Utils.findRequiredViewAsType(source, R.id.route_sw_returning_from_shift, "field 'fromShiftSummary'", OneWayTripSummaryView.class);
    view = Utils.findRequiredView(source, R.id.sw_button_schedule, "field 'scheduleButton' and method 'onClickSchedule'");
    target.scheduleButton = Utils.castView(view, R.id.sw_button_schedule, "field 'scheduleButton'", ScoopButton.class);
    scheduleButtonView = view;
    // Debouncing means a quick second tap does not call onClickSchedule twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSchedule();
      }
    });
    target.carpoolCreditImage = Utils.findRequiredViewAsType(source, R.id.sw_carpool_credit_image, "field 'carpoolCreditImage'", ImageView.class);
    // The view with id sw_carpool_credits_button is stored in the TextView field carpoolCreditText
    // and is the click target. The credit image beside it gets no listener from this binding.
    view = Utils.findRequiredView(source, R.id.sw_carpool_credits_button, "field 'carpoolCreditText' and method 'onClickCarpoolCredits'");
    target.carpoolCreditText = Utils.castView(view, R.id.sw_carpool_credits_button, "field 'carpoolCreditText'", TextView.class);
    carpoolCreditsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarpoolCredits();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftWorkingSchedulingSummaryFragment target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeSelectorView = null;
    target.toShiftSummary = null;
    target.fromShiftSummary = null;
    target.scheduleButton = null;
    target.carpoolCreditImage = null;
    target.carpoolCreditText = null;

    // Removing the listeners stops both views from calling into the fragment once it is unbound.
    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    carpoolCreditsButtonView.setOnClickListener(null);
    carpoolCreditsButtonView = null;
  }
}
