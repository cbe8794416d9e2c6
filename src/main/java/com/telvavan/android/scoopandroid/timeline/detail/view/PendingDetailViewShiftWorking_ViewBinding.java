/*
 * Connects PendingDetailViewShiftWorking to its inflated layout. The constructor finds the two
 * route summaries, the title and detail texts, the cancel layout and the two edit buttons by id
 * and assigns them to the target's fields. It also attaches click listeners that call the matching
 * handlers. unbind clears those fields and detaches the listeners, and may run only once per
 * binding.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class PendingDetailViewShiftWorking_ViewBinding implements Unbinder {
  private PendingDetailViewShiftWorking target;

  private View editToShiftView;

  private View editFromShiftView;

  /**
   * The cancel button has a listener but no field on the target, so this reference is the only way
   * unbind can detach it.
   */
  private View cancelView;

  @UiThread
  public PendingDetailViewShiftWorking_ViewBinding(PendingDetailViewShiftWorking target) {
    this(target, target);
  }

  @UiThread
  public PendingDetailViewShiftWorking_ViewBinding(final PendingDetailViewShiftWorking target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or has the wrong view type.
    target.toShiftRouteView = Utils.findRequiredViewAsType(source, R.id.to_shift_route, "field 'toShiftRouteView'", OneWayTripSummaryView.class);
    target.fromShiftRouteView = Utils.findRequiredViewAsType(source, R.id.from_shift_route, "field 'fromShiftRouteView'", OneWayTripSummaryView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pending_title, "field 'titleText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.pending_detail, "field 'detailText'", TextView.class);
    target.cancelButtonLayout = Utils.findRequiredViewAsType(source, R.id.pending_cancel_button_layout, "field 'cancelButtonLayout'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.pending_edit_to_shift, "field 'editToShiftButton' and method 'onEditToShiftClicked'");
    target.editToShiftButton = Utils.castView(view, R.id.pending_edit_to_shift, "field 'editToShiftButton'", ScoopButton.class);
    editToShiftView = view;
    // Taps go through a debouncing listener, so a burst of taps triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditToShiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_edit_from_shift, "field 'editFromShiftButton' and method 'onEditFromShiftClicked'");
    target.editFromShiftButton = Utils.castView(view, R.id.pending_edit_from_shift, "field 'editFromShiftButton'", ScoopButton.class);
    editFromShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFromShiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_cancel_button, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingDetailViewShiftWorking target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toShiftRouteView = null;
    target.fromShiftRouteView = null;
    target.titleText = null;
    target.detailText = null;
    target.cancelButtonLayout = null;
    target.editToShiftButton = null;
    target.editFromShiftButton = null;

    // Detaching the listeners drops the anonymous classes' references to the target.
    editToShiftView.setOnClickListener(null);
    editToShiftView = null;
    editFromShiftView.setOnClickListener(null);
    editFromShiftView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
