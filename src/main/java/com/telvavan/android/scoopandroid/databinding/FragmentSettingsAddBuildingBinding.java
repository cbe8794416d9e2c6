/*
 * Collects the views of the fragment_settings_add_building layout into one object: the add button,
 * a close image, a divider, the building name input and its wrapping text input layout, a toolbar
 * and a description text. The two inflate methods create the view tree and hand it to bind, which
 * checks all seven ids in declaration order. If any is missing, bind throws a NullPointerException
 * carrying that id's resource name instead of returning a partly filled object. The root is kept
 * privately and exposed only through getRoot, typed as RelativeLayout.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsAddBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddBuilding;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as a plain View, so only the presence of this id is checked, not what kind of view
   * carries it.
   */
  @NonNull
  public final View divider;

  /**
   * The edit text and the text input layout are separate lookups, so both ids must exist even
   * though one normally sits inside the other.
   */
  @NonNull
  public final TextInputEditText editTextBuildingName;

  @NonNull
  public final TextInputLayout textInputBuildingName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddBuildingDescription;

  private FragmentSettingsAddBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddBuilding, @NonNull ImageView closeButton,
      @NonNull View divider, @NonNull TextInputEditText editTextBuildingName,
      @NonNull TextInputLayout textInputBuildingName, @NonNull Toolbar toolbar,
      @NonNull TextView txtAddBuildingDescription) {
    this.rootView = rootView;
    this.btnAddBuilding = btnAddBuilding;
    this.closeButton = closeButton;
    this.divider = divider;
    this.editTextBuildingName = editTextBuildingName;
    this.textInputBuildingName = textInputBuildingName;
    this.toolbar = toolbar;
    this.txtAddBuildingDescription = txtAddBuildingDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAddBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a parent for layout params nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAddBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so that bind always receives the layout's own root and not the
    // parent. Attachment happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_add_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAddBuildingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAddBuilding;
      // Lookups run in the order the fields are declared, so when several views are missing, only
      // the first in this order is reported; for example, a layout lacking both closeButton and
      // toolbar fails on closeButton.
      MaterialButton btnAddBuilding = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBuilding == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextBuildingName;
      TextInputEditText editTextBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuildingName == null) {
        break missingId;
      }

      id = R.id.textInputBuildingName;
      TextInputLayout textInputBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (textInputBuildingName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAddBuildingDescription;
      TextView txtAddBuildingDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBuildingDescription == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; a different root type
      // fails here with ClassCastException rather than with the missing-id message.
      return new FragmentSettingsAddBuildingBinding((RelativeLayout) rootView, btnAddBuilding,
          closeButton, divider, editTextBuildingName, textInputBuildingName, toolbar,
          txtAddBuildingDescription);
    }
    // Turns the numeric id left by the failed lookup into its resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
