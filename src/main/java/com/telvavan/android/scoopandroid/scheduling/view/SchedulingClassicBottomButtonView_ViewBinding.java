/*
 * Butter Knife Unbinder that wires SchedulingClassicBottomButtonView to its layout. The
 * constructor looks up each required child by id, stores it in the target's fields, and attaches
 * debounced click listeners that call scheduleClicked and onCarpoolCreditsLayoutClicked. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SchedulingClassicBottomButtonView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SchedulingClassicBottomButtonView target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after it has
   * nulled target.scheduleButton.
   */
  private View scheduleButtonView;

  private View carpoolCreditsLayoutView;

  @UiThread
  public SchedulingClassicBottomButtonView_ViewBinding(SchedulingClassicBottomButtonView target) {
    // The single-argument form uses the target view itself as the root in which child ids are
    // looked up.
    this(target, target);
  }

  @UiThread
  public SchedulingClassicBottomButtonView_ViewBinding(final SchedulingClassicBottomButtonView target,
      View source) {
    this.target = target;

    View view;
    target.rideCostLayout = Utils.findRequiredViewAsType(source, R.id.ride_cost_layout, "field 'rideCostLayout'", ConstraintLayout.class);
    target.rideCostText = Utils.findRequiredViewAsType(source, R.id.ride_cost_text, "field 'rideCostText'", TextView.class);
    target.priceDividerView = Utils.findRequiredView(source, R.id.tr_price_divider_view, "field 'priceDividerView'");
    target.driveCostLayout = Utils.findRequiredViewAsType(source, R.id.drive_cost_layout, "field 'driveCostLayout'", ConstraintLayout.class);
    target.driveCostText = Utils.findRequiredViewAsType(source, R.id.drive_cost_text, "field 'driveCostText'", TextView.class);
    // Found first as a plain View so the same reference can be cast into the field and also
    // receive the click listener; the description string names both the field and the method in
    // any lookup error.
    view = Utils.findRequiredView(source, R.id.tr_schedule_button, "field 'scheduleButton' and method 'scheduleClicked'");
    target.scheduleButton = Utils.castView(view, R.id.tr_schedule_button, "field 'scheduleButton'", ScoopButton.class);
    scheduleButtonView = view;
    // DebouncingOnClickListener lets only one click through when several arrive in the same frame,
    // so a quick double tap does not run scheduleClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scheduleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_carpool_credits_layout, "field 'carpoolCreditsLayout' and method 'onCarpoolCreditsLayoutClicked'");
    target.carpoolCreditsLayout = Utils.castView(view, R.id.tr_carpool_credits_layout, "field 'carpoolCreditsLayout'", LinearLayout.class);
    carpoolCreditsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCarpoolCreditsLayoutClicked();
      }
    });
    target.carpoolCreditsText = Utils.findRequiredViewAsType(source, R.id.tr_carpool_credits_text, "field 'carpoolCreditsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingClassicBottomButtonView target = this.target;
    // A second unbind call throws here rather than clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideCostLayout = null;
    target.rideCostText = null;
    target.priceDividerView = null;
    target.driveCostLayout = null;
    target.driveCostText = null;
    target.scheduleButton = null;
    target.carpoolCreditsLayout = null;
    target.carpoolCreditsText = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    carpoolCreditsLayoutView.setOnClickListener(null);
    carpoolCreditsLayoutView = null;
  }
}
