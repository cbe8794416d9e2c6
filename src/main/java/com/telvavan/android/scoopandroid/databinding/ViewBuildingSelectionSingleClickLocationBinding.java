/*
 * Holds typed references to the views of the view_building_selection_single_click_location layout
 * under a LinearLayout root. bind looks up imgBuildingDropdown and then txtBuildingSelection
 * beneath the root and passes them to the private constructor. inflate first creates the tree from
 * the layout and can attach it to a parent. A missing view stops bind with an exception that names
 * its resource.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewBuildingSelectionSingleClickLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBuildingDropdown;

  /**
   * bind requires the view under this ID to be a MaterialButton or a subclass; otherwise the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final MaterialButton txtBuildingSelection;

  private ViewBuildingSelectionSingleClickLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBuildingDropdown, @NonNull MaterialButton txtBuildingSelection) {
    this.rootView = rootView;
    this.imgBuildingDropdown = imgBuildingDropdown;
    this.txtBuildingSelection = txtBuildingSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuildingSelectionSingleClickLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuildingSelectionSingleClickLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_building_selection_single_click_location, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, root has already been added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuildingSelectionSingleClickLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBuildingDropdown;
      ImageView imgBuildingDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgBuildingDropdown == null) {
        break missingId;
      }

      id = R.id.txtBuildingSelection;
      MaterialButton txtBuildingSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildingSelection == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast to LinearLayout here is the
      // value getRoot later returns.
      return new ViewBuildingSelectionSingleClickLocationBinding((LinearLayout) rootView,
          imgBuildingDropdown, txtBuildingSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
