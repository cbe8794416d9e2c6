/*
 * Wraps the workplace settings layout, whose root is a ScrollView, in one object holding typed
 * references to ten of its child views, so callers read fields instead of searching the tree. The
 * inflate overloads build the view tree from the layout resource, optionally add it to a parent,
 * and pass the root to bind. bind looks up each required id in a fixed order and either builds the
 * binding or throws on the first id it cannot find. Each instance only points into that one view
 * tree and never changes after construction.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BuildingSelectorView;

public final class FragmentWorkplaceSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton addBuildingButton;

  @NonNull
  public final MaterialButton btnEditWorkRoutine;

  @NonNull
  public final MaterialButton btnSetWorkRoutine;

  @NonNull
  public final LinearLayout layoutWorkPlanNotSet;

  @NonNull
  public final LinearLayout layoutWorkPlanSet;

  @NonNull
  public final LinearLayout noBuildingsLayout;

  @NonNull
  public final TextView txtAddBuildingWhenBuildingsExist;

  @NonNull
  public final View viewBuildingBottomDivider;

  @NonNull
  public final BuildingSelectorView viewBuildingSelector;

  @NonNull
  public final View viewBuildingTopDivider;

  private FragmentWorkplaceSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton addBuildingButton, @NonNull MaterialButton btnEditWorkRoutine,
      @NonNull MaterialButton btnSetWorkRoutine, @NonNull LinearLayout layoutWorkPlanNotSet,
      @NonNull LinearLayout layoutWorkPlanSet, @NonNull LinearLayout noBuildingsLayout,
      @NonNull TextView txtAddBuildingWhenBuildingsExist,
      @NonNull View viewBuildingBottomDivider, @NonNull BuildingSelectorView viewBuildingSelector,
      @NonNull View viewBuildingTopDivider) {
    this.rootView = rootView;
    this.addBuildingButton = addBuildingButton;
    this.btnEditWorkRoutine = btnEditWorkRoutine;
    this.btnSetWorkRoutine = btnSetWorkRoutine;
    this.layoutWorkPlanNotSet = layoutWorkPlanNotSet;
    this.layoutWorkPlanSet = layoutWorkPlanSet;
    this.noBuildingsLayout = noBuildingsLayout;
    this.txtAddBuildingWhenBuildingsExist = txtAddBuildingWhenBuildingsExist;
    this.viewBuildingBottomDivider = viewBuildingBottomDivider;
    this.viewBuildingSelector = viewBuildingSelector;
    this.viewBuildingTopDivider = viewBuildingTopDivider;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentWorkplaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkplaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from
    // the parent without attaching. Attaching is done separately below, because inflating with
    // attachToRoot true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_workplace_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument overload passes false to stay clear of this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplaceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below with id still holding
    // the failing id. Only the first missing view in this order is reported, and reaching the
    // return means all ten were found.
    missingId: {
      id = R.id.addBuildingButton;
      // The generic result is cast to the declared type at this assignment. If the layout gives
      // this id a different view class, a ClassCastException is thrown here before the null check
      // runs.
      MaterialButton addBuildingButton = ViewBindings.findChildViewById(rootView, id);
      if (addBuildingButton == null) {
        break missingId;
      }

      id = R.id.btnEditWorkRoutine;
      MaterialButton btnEditWorkRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnEditWorkRoutine == null) {
        break missingId;
      }

      id = R.id.btnSetWorkRoutine;
      MaterialButton btnSetWorkRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWorkRoutine == null) {
        break missingId;
      }

      id = R.id.layoutWorkPlanNotSet;
      LinearLayout layoutWorkPlanNotSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPlanNotSet == null) {
        break missingId;
      }

      id = R.id.layoutWorkPlanSet;
      LinearLayout layoutWorkPlanSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPlanSet == null) {
        break missingId;
      }

      id = R.id.noBuildingsLayout;
      LinearLayout noBuildingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBuildingsLayout == null) {
        break missingId;
      }

      id = R.id.txtAddBuildingWhenBuildingsExist;
      TextView txtAddBuildingWhenBuildingsExist = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBuildingWhenBuildingsExist == null) {
        break missingId;
      }

      id = R.id.viewBuildingBottomDivider;
      View viewBuildingBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBuildingBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewBuildingSelector;
      BuildingSelectorView viewBuildingSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewBuildingSelector == null) {
        break missingId;
      }

      id = R.id.viewBuildingTopDivider;
      View viewBuildingTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBuildingTopDivider == null) {
        break missingId;
      }

      // The root is cast to ScrollView, which throws ClassCastException if bind is handed a root
      // of any other class.
      return new FragmentWorkplaceSettingsBinding((ScrollView) rootView, addBuildingButton,
          btnEditWorkRoutine, btnSetWorkRoutine, layoutWorkPlanNotSet, layoutWorkPlanSet,
          noBuildingsLayout, txtAddBuildingWhenBuildingsExist, viewBuildingBottomDivider,
          viewBuildingSelector, viewBuildingTopDivider);
    }
    // Turns the integer id into its full resource name of the form package:id/entry, so the error
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
