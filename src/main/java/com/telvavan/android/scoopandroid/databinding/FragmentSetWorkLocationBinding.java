/*
 * Wraps the views of the fragment_set_work_location layout in one object holding the cancel
 * button, a nested binding for the single-click work location section, and the header text. Both
 * inflate methods end in bind, and bind can also be called on a view tree that already exists.
 * bind looks up each required child by id, in a fixed order, and either builds the object or
 * throws a NullPointerException naming the first id it could not find. So every instance it
 * returns has all fields set.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSetWorkLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelSettingLocation;

  /**
   * Holds a binding for the included section rather than its root view, so that section's own
   * children are reached through this object's members.
   */
  @NonNull
  public final ViewSingleClickWorkLocationBinding layoutSingleClickWorkLocation;

  @NonNull
  public final TextView txtWorkLocationHeader;

  private FragmentSetWorkLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelSettingLocation,
      @NonNull ViewSingleClickWorkLocationBinding layoutSingleClickWorkLocation,
      @NonNull TextView txtWorkLocationHeader) {
    this.rootView = rootView;
    this.btnCancelSettingLocation = btnCancelSettingLocation;
    this.layoutSingleClickWorkLocation = layoutSingleClickWorkLocation;
    this.txtWorkLocationHeader = txtWorkLocationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetWorkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWorkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so parent only supplies layout
    // params during inflation. With attachToParent true, parent must be non-null or the addView
    // call throws.
    View root = inflater.inflate(R.layout.fragment_set_work_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetWorkLocationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancelSettingLocation;
      MaterialButton btnCancelSettingLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSettingLocation == null) {
        break missingId;
      }

      id = R.id.layoutSingleClickWorkLocation;
      View layoutSingleClickWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleClickWorkLocation == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before the header lookup; the wrapper, not the raw
      // view, is what the field keeps.
      ViewSingleClickWorkLocationBinding binding_layoutSingleClickWorkLocation = ViewSingleClickWorkLocationBinding.bind(layoutSingleClickWorkLocation);

      id = R.id.txtWorkLocationHeader;
      TextView txtWorkLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkLocationHeader == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentSetWorkLocationBinding((LinearLayout) rootView, btnCancelSettingLocation,
          binding_layoutSingleClickWorkLocation, txtWorkLocationHeader);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // the cancel button is absent, the message names btnCancelSettingLocation's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
