/*
 * Binds the rider route view's title, pickup time and clickable area fields to their layout views,
 * and sets them back to null on unbind so the view no longer holds them.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class MatchedBottomSheetPassengerRouteInfoView_ViewBinding implements Unbinder {
  private MatchedBottomSheetPassengerRouteInfoView target;

  @UiThread
  public MatchedBottomSheetPassengerRouteInfoView_ViewBinding(MatchedBottomSheetPassengerRouteInfoView target) {
    // Uses the target view itself as the place to search for its child views.
    this(target, target);
  }

  @UiThread
  public MatchedBottomSheetPassengerRouteInfoView_ViewBinding(MatchedBottomSheetPassengerRouteInfoView target,
      View source) {
    this.target = target;

    target.sectionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'sectionTitleTextView'", TextView.class);
    target.pickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_pickup_time, "field 'pickupTimeTextView'", TextView.class);
    // The lookup requires a LinearLayout, so the view with id view_route_clickable_area must be
    // one or the cast fails.
    target.clickableArea = Utils.findRequiredViewAsType(source, R.id.view_route_clickable_area, "field 'clickableArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedBottomSheetPassengerRouteInfoView target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitleTextView = null;
    target.pickupTimeTextView = null;
    target.clickableArea = null;
  }
}
