/*
 * Binds the list_item_building layout to typed fields so callers can reach its check box, inner
 * LinearLayout, name text and two dividers without looking them up again. Both inflate overloads
 * end in bind. bind finds each required child by ID, throws if any is absent, and only then calls
 * the private constructor, so every public field is non-null once an instance exists. getRoot
 * returns the RelativeLayout at the top of the layout.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;

public final class ListItemBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox buildingCheckBox;

  @NonNull
  public final LinearLayout buildingLayout;

  @NonNull
  public final TextView buildingName;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFullWidth;

  private ListItemBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox buildingCheckBox, @NonNull LinearLayout buildingLayout,
      @NonNull TextView buildingName, @NonNull View divider, @NonNull View dividerFullWidth) {
    this.rootView = rootView;
    this.buildingCheckBox = buildingCheckBox;
    this.buildingLayout = buildingLayout;
    this.buildingName = buildingName;
    this.divider = divider;
    this.dividerFullWidth = dividerFullWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, while parent is still
    // passed so the root gets layout params that suit it. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBuildingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this labeled block leaves id naming
    // the first missing view in the listed order.
    missingId: {
      id = R.id.building_check_box;
      MaterialCheckBox buildingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (buildingCheckBox == null) {
        break missingId;
      }

      id = R.id.building_layout;
      LinearLayout buildingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingLayout == null) {
        break missingId;
      }

      id = R.id.building_name;
      TextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_full_width;
      View dividerFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFullWidth == null) {
        break missingId;
      }

      return new ListItemBuildingBinding((RelativeLayout) rootView, buildingCheckBox,
          buildingLayout, buildingName, divider, dividerFullWidth);
    }
    // Example: if building_check_box and building_layout are found but building_name is not, id
    // holds R.id.building_name and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
