/*
 * Connects the building selector layout to typed view references. Both inflate overloads build the
 * tree from R.layout.view_building_selector and pass its root to bind. bind looks up the
 * autocomplete field and its text input layout by id and stores them with the LinearLayout root. A
 * binding is constructed only after both children are found, so its public fields are never null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;

public final class ViewBuildingSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autocompleteBuilding;

  @NonNull
  public final TextInputLayout inputLayoutBuilding;

  private ViewBuildingSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autocompleteBuilding,
      @NonNull TextInputLayout inputLayoutBuilding) {
    this.rootView = rootView;
    this.autocompleteBuilding = autocompleteBuilding;
    this.inputLayoutBuilding = inputLayoutBuilding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuildingSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_* attributes, and the caller
    // must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuildingSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but the parent still supplies layout parameters; the
    // view is added afterwards. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_building_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuildingSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If autocomplete_building is absent, the break fires before input_layout_building is looked
    // up, so only the first absent id in this order is reported.
    missingId: {
      id = R.id.autocomplete_building;
      MaterialAutoCompleteTextView autocompleteBuilding = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteBuilding == null) {
        break missingId;
      }

      id = R.id.input_layout_building;
      TextInputLayout inputLayoutBuilding = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBuilding == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new ViewBuildingSelectorBinding((LinearLayout) rootView, autocompleteBuilding,
          inputLayoutBuilding);
    }
    // getResourceName returns the full "package:id/entry" form, giving a message such as "Missing
    // required view with ID: com.telvavan.android.scoopandroid:id/input_layout_building". Java
    // keeps the block label and this local in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
