/*
 * Connects ShiftWorkingSchedulingRouteFragment to its layout. The constructor looks up seven
 * required views in the root view and stores them in the fragment's fields. It then attaches
 * debounced click listeners to the next button and the time selection view, which call onClickNext
 * and onSelectTimesClicked. unbind sets those fields to null and removes both listeners, and it
 * can run only once.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ShiftWorkingSchedulingRouteFragment_ViewBinding implements Unbinder {
  private ShiftWorkingSchedulingRouteFragment target;

  /**
   * The two clickable views are held here as plain Views so unbind can remove their listeners
   * after the fragment's fields are cleared.
   */
  private View nextButtonView;

  private View timeSelectionView;

  @UiThread
  public ShiftWorkingSchedulingRouteFragment_ViewBinding(
      final ShiftWorkingSchedulingRouteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id, or a view of another
    // class, makes construction fail with a message naming the field.
    target.pickupTimeHeader = Utils.findRequiredViewAsType(source, R.id.tr_schedule_sw_pickup_time_header, "field 'pickupTimeHeader'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.tr_schedule_sw_error, "field 'errorLayout'", LinearLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.tr_schedule_sw_error_message, "field 'errorMessage'", TextView.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.tr_schedule_sw_route_view, "field 'routeView'", RouteView.class);
    view = Utils.findRequiredView(source, R.id.tr_schedule_sw_next_button, "field 'nextButton' and method 'onClickNext'");
    target.nextButton = Utils.castView(view, R.id.tr_schedule_sw_next_button, "field 'nextButton'", ScoopButton.class);
    nextButtonView = view;
    // Debounced, so repeated quick taps on next produce a single onClickNext call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.tr_schedule_sw_address_container, "field 'container'", FrameLayout.class);
    // The time selection layout is itself the SchedulingTimeRangeView, so the whole widget is the
    // touch target for onSelectTimesClicked.
    view = Utils.findRequiredView(source, R.id.tr_schedule_sw_time_selection_layout, "field 'selectTimeRangeView' and method 'onSelectTimesClicked'");
    target.selectTimeRangeView = Utils.castView(view, R.id.tr_schedule_sw_time_selection_layout, "field 'selectTimeRangeView'", SchedulingTimeRangeView.class);
    timeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftWorkingSchedulingRouteFragment target = this.target;
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickupTimeHeader = null;
    target.errorLayout = null;
    target.errorMessage = null;
    target.routeView = null;
    target.nextButton = null;
    target.container = null;
    target.selectTimeRangeView = null;

    // Listeners are removed after the fields are cleared, using the views stored by this binding,
    // so the fragment is no longer referenced from click callbacks.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    timeSelectionView.setOnClickListener(null);
    timeSelectionView = null;
  }
}
