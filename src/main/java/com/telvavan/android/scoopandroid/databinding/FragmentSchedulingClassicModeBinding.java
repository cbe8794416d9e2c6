/*
 * Holds typed references to the views of the fragment_scheduling_classic_mode layout: three
 * ScoopButtons, a SwitchMaterial toggle with its section and wrapper, and the root RelativeLayout.
 * inflate always routes through bind, which checks each required child in a fixed order and throws
 * on the first missing one. An instance therefore always carries all six non-null child views.
 * Callers that already hold an inflated view may call bind directly.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSchedulingClassicModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton btnScheduleClassicSetCarpoolRole;

  @NonNull
  public final ScoopButton trScheduleClassicDriveButton;

  /**
   * A Material switch. bind assigns the untyped lookup to this type, so a view with this id but
   * another class throws ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public final SwitchMaterial trScheduleClassicModeEitherToggle;

  @NonNull
  public final LinearLayout trScheduleClassicModeEitherToggleSection;

  @NonNull
  public final FrameLayout trScheduleClassicModeEitherToggleWrapper;

  @NonNull
  public final ScoopButton trScheduleClassicRideButton;

  private FragmentSchedulingClassicModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton btnScheduleClassicSetCarpoolRole,
      @NonNull ScoopButton trScheduleClassicDriveButton,
      @NonNull SwitchMaterial trScheduleClassicModeEitherToggle,
      @NonNull LinearLayout trScheduleClassicModeEitherToggleSection,
      @NonNull FrameLayout trScheduleClassicModeEitherToggleWrapper,
      @NonNull ScoopButton trScheduleClassicRideButton) {
    this.rootView = rootView;
    this.btnScheduleClassicSetCarpoolRole = btnScheduleClassicSetCarpoolRole;
    this.trScheduleClassicDriveButton = trScheduleClassicDriveButton;
    this.trScheduleClassicModeEitherToggle = trScheduleClassicModeEitherToggle;
    this.trScheduleClassicModeEitherToggleSection = trScheduleClassicModeEitherToggleSection;
    this.trScheduleClassicModeEitherToggleWrapper = trScheduleClassicModeEitherToggleWrapper;
    this.trScheduleClassicRideButton = trScheduleClassicRideButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingClassicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingClassicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_scheduling_classic_mode, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingClassicModeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order: set carpool role, drive, toggle, section, wrapper, ride. If both
    // the toggle and the ride button are absent, only the toggle's id is reported, because the
    // first failed check ends the block.
    missingId: {
      id = R.id.btn_schedule_classic_set_carpool_role;
      ScoopButton btnScheduleClassicSetCarpoolRole = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleClassicSetCarpoolRole == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_drive_button;
      ScoopButton trScheduleClassicDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicDriveButton == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_mode_either_toggle;
      SwitchMaterial trScheduleClassicModeEitherToggle = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicModeEitherToggle == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_mode_either_toggle_section;
      LinearLayout trScheduleClassicModeEitherToggleSection = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicModeEitherToggleSection == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_mode_either_toggle_wrapper;
      FrameLayout trScheduleClassicModeEitherToggleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicModeEitherToggleWrapper == null) {
        break missingId;
      }

      id = R.id.tr_schedule_classic_ride_button;
      ScoopButton trScheduleClassicRideButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleClassicRideButton == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a wrong root type surfaces as
      // ClassCastException only when the layout is otherwise complete.
      return new FragmentSchedulingClassicModeBinding((RelativeLayout) rootView,
          btnScheduleClassicSetCarpoolRole, trScheduleClassicDriveButton,
          trScheduleClassicModeEitherToggle, trScheduleClassicModeEitherToggleSection,
          trScheduleClassicModeEitherToggleWrapper, trScheduleClassicRideButton);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
