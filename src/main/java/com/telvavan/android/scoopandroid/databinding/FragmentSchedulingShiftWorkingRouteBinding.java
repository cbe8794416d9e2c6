/*
 * Holds typed references to the fragment_scheduling_shift_working_route layout: nine required
 * child views plus the RelativeLayout root, among them frame containers, an error block with its
 * message text, a next button, a RouteView and a SchedulingTimeRangeView. Both inflate overloads
 * funnel into bind, which finds each child by id in declaration order. The first id not found ends
 * the search and is reported by resource name in a NullPointerException. An instance therefore
 * always carries all ten non-null references.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSchedulingShiftWorkingRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up like the other children, so it must be a FrameLayout somewhere under the root, not
   * the root itself.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout trScheduleSwAddressContainer;

  @NonNull
  public final RelativeLayout trScheduleSwBottomLayout;

  /**
   * Looked up separately from the message TextView below; bind requires both, even if the message
   * sits inside this layout.
   */
  @NonNull
  public final LinearLayout trScheduleSwError;

  @NonNull
  public final TextView trScheduleSwErrorMessage;

  @NonNull
  public final ScoopButton trScheduleSwNextButton;

  @NonNull
  public final TextView trScheduleSwPickupTimeHeader;

  @NonNull
  public final RouteView trScheduleSwRouteView;

  @NonNull
  public final SchedulingTimeRangeView trScheduleSwTimeSelectionLayout;

  private FragmentSchedulingShiftWorkingRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout overlayContainer, @NonNull FrameLayout trScheduleSwAddressContainer,
      @NonNull RelativeLayout trScheduleSwBottomLayout, @NonNull LinearLayout trScheduleSwError,
      @NonNull TextView trScheduleSwErrorMessage, @NonNull ScoopButton trScheduleSwNextButton,
      @NonNull TextView trScheduleSwPickupTimeHeader, @NonNull RouteView trScheduleSwRouteView,
      @NonNull SchedulingTimeRangeView trScheduleSwTimeSelectionLayout) {
    this.rootView = rootView;
    this.overlayContainer = overlayContainer;
    this.trScheduleSwAddressContainer = trScheduleSwAddressContainer;
    this.trScheduleSwBottomLayout = trScheduleSwBottomLayout;
    this.trScheduleSwError = trScheduleSwError;
    this.trScheduleSwErrorMessage = trScheduleSwErrorMessage;
    this.trScheduleSwNextButton = trScheduleSwNextButton;
    this.trScheduleSwPickupTimeHeader = trScheduleSwPickupTimeHeader;
    this.trScheduleSwRouteView = trScheduleSwRouteView;
    this.trScheduleSwTimeSelectionLayout = trScheduleSwTimeSelectionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingRouteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingRouteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually below, so bind always receives the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_scheduling_shift_working_route, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingRouteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Nine lookups run in a fixed order; the first null result breaks out, so later views are
    // never searched. If the error message and the route view are both absent, id holds
    // tr_schedule_sw_error_message when the block exits.
    missingId: {
      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_address_container;
      FrameLayout trScheduleSwAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwAddressContainer == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_bottom_layout;
      RelativeLayout trScheduleSwBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwBottomLayout == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_error;
      LinearLayout trScheduleSwError = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwError == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_error_message;
      TextView trScheduleSwErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwErrorMessage == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_next_button;
      ScoopButton trScheduleSwNextButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwNextButton == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_pickup_time_header;
      TextView trScheduleSwPickupTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwPickupTimeHeader == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_route_view;
      RouteView trScheduleSwRouteView = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwRouteView == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_time_selection_layout;
      // Assigning to a custom view type means a view with this id but another class throws
      // ClassCastException instead of being reported as missing.
      SchedulingTimeRangeView trScheduleSwTimeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwTimeSelectionLayout == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentSchedulingShiftWorkingRouteBinding((RelativeLayout) rootView,
          overlayContainer, trScheduleSwAddressContainer, trScheduleSwBottomLayout,
          trScheduleSwError, trScheduleSwErrorMessage, trScheduleSwNextButton,
          trScheduleSwPickupTimeHeader, trScheduleSwRouteView, trScheduleSwTimeSelectionLayout);
    }
    // Only reached through a break, so id is never unassigned here; getResourceName gives the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
