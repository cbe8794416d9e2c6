/*
 * Binds the preferred carpool mode settings layout to typed fields, so callers reach its six views
 * without their own lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each required child by id and passes them all to the private
 * constructor. Callers that already hold an inflated root can call bind directly and get the same
 * checks. If any child is missing, or the root is not a LinearLayout, bind throws before an
 * instance exists, so every field of a returned object is non-null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSettingsPreferredCarpoolModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonBlockerView;

  @NonNull
  public final ScoopButton preferredDriveButton;

  @NonNull
  public final SwitchMaterial preferredNoCarToggle;

  @NonNull
  public final ScoopButton preferredRideButton;

  @NonNull
  public final LinearLayout stCarpoolModeSubLayout;

  @NonNull
  public final RelativeLayout stPreferredCarpoolModeLayout;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentSettingsPreferredCarpoolModeBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonBlockerView, @NonNull ScoopButton preferredDriveButton,
      @NonNull SwitchMaterial preferredNoCarToggle, @NonNull ScoopButton preferredRideButton,
      @NonNull LinearLayout stCarpoolModeSubLayout,
      @NonNull RelativeLayout stPreferredCarpoolModeLayout) {
    this.rootView = rootView;
    this.buttonBlockerView = buttonBlockerView;
    this.preferredDriveButton = preferredDriveButton;
    this.preferredNoCarToggle = preferredNoCarToggle;
    this.preferredRideButton = preferredRideButton;
    this.stCarpoolModeSubLayout = stCarpoolModeSubLayout;
    this.stPreferredCarpoolModeLayout = stPreferredCarpoolModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPreferredCarpoolModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPreferredCarpoolModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though the inflater never attaches the view here: with attachToRoot
    // false, the inflater still uses parent to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_preferred_carpool_mode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPreferredCarpoolModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing only the first one's id
      // is reported.
      id = R.id.button_blocker_view;
      View buttonBlockerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlockerView == null) {
        break missingId;
      }

      id = R.id.preferred_drive_button;
      ScoopButton preferredDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (preferredDriveButton == null) {
        break missingId;
      }

      id = R.id.preferred_no_car_toggle;
      SwitchMaterial preferredNoCarToggle = ViewBindings.findChildViewById(rootView, id);
      if (preferredNoCarToggle == null) {
        break missingId;
      }

      id = R.id.preferred_ride_button;
      ScoopButton preferredRideButton = ViewBindings.findChildViewById(rootView, id);
      if (preferredRideButton == null) {
        break missingId;
      }

      id = R.id.st_carpool_mode_sub_layout;
      LinearLayout stCarpoolModeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (stCarpoolModeSubLayout == null) {
        break missingId;
      }

      id = R.id.st_preferred_carpool_mode_layout;
      RelativeLayout stPreferredCarpoolModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stPreferredCarpoolModeLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSettingsPreferredCarpoolModeBinding((LinearLayout) rootView,
          buttonBlockerView, preferredDriveButton, preferredNoCarToggle, preferredRideButton,
          stCarpoolModeSubLayout, stPreferredCarpoolModeLayout);
    }
    // id still holds the id whose lookup failed. For example, if preferred_drive_button is absent,
    // the message ends with that entry's full resource name, such as
    // package:id/preferred_drive_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
