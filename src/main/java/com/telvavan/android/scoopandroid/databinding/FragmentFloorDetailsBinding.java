/*
 * Binds the fragment_floor_details layout. inflate builds the tree, and bind resolves a
 * ScrollView, a LinearLayout and a FloorPlanView under a LinearLayout root, returning a binding
 * only when all three are found. A missing one raises a NullPointerException naming its ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.views.FloorPlanView;

public final class FragmentFloorDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView deskLayoutScrollView;

  @NonNull
  public final LinearLayout layoutDesks;

  @NonNull
  public final FloorPlanView viewFloorPlan;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private FragmentFloorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView deskLayoutScrollView, @NonNull LinearLayout layoutDesks,
      @NonNull FloorPlanView viewFloorPlan) {
    this.rootView = rootView;
    this.deskLayoutScrollView = deskLayoutScrollView;
    this.layoutDesks = layoutDesks;
    this.viewFloorPlan = viewFloorPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here. The addView below does that,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_floor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID.
    missingId: {
      id = R.id.deskLayoutScrollView;
      ScrollView deskLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (deskLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.layout_desks;
      LinearLayout layoutDesks = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesks == null) {
        break missingId;
      }

      // The result is assigned to a FloorPlanView variable, so view_floor_plan must be that class
      // in the layout or this line throws ClassCastException.
      id = R.id.view_floor_plan;
      FloorPlanView viewFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewFloorPlan == null) {
        break missingId;
      }

      return new FragmentFloorDetailsBinding((LinearLayout) rootView, deskLayoutScrollView,
          layoutDesks, viewFloorPlan);
    }
    // Example: without layout_desks, the first lookup passes and the second breaks. The message
    // then reads "Missing required view with ID:" followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
