/*
 * Binds the floor plan pager page, pairing a floor number text with the app's FloorPlanView inside
 * a LinearLayout root. inflate builds the page and calls bind. bind checks the text first and the
 * floor plan view second, and only then constructs the binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views.FloorPlanView;

public final class ViewFloorPlanPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFloorNumber;

  /**
   * Declared as the custom FloorPlanView, so the layout must use that class or a subclass under
   * this id. Otherwise the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final FloorPlanView viewFloorPlan;

  private ViewFloorPlanPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtFloorNumber, @NonNull FloorPlanView viewFloorPlan) {
    this.rootView = rootView;
    this.txtFloorNumber = txtFloorNumber;
    this.viewFloorPlan = viewFloorPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloorPlanPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloorPlanPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the page root itself. The parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_floor_plan_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloorPlanPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.txt_floor_number;
      TextView txtFloorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFloorNumber == null) {
        break missingId;
      }

      id = R.id.view_floor_plan;
      FloorPlanView viewFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewFloorPlan == null) {
        break missingId;
      }

      return new ViewFloorPlanPagerBinding((LinearLayout) rootView, txtFloorNumber, viewFloorPlan);
    }
    // If txt_floor_number is absent, id keeps that value and the view_floor_plan lookup is
    // skipped, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
