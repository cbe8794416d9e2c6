/*
 * Holds typed references to the fragment_scheduling_shift_working_mode layout: a ScrollView root
 * and two ScoopButtons. inflate always hands the new view to bind, which requires both buttons and
 * throws with the missing id's resource name if one is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSchedulingShiftWorkingModeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScoopButton trScheduleSwDriveButton;

  @NonNull
  public final ScoopButton trScheduleSwRideButton;

  private FragmentSchedulingShiftWorkingModeBinding(@NonNull ScrollView rootView,
      @NonNull ScoopButton trScheduleSwDriveButton, @NonNull ScoopButton trScheduleSwRideButton) {
    this.rootView = rootView;
    this.trScheduleSwDriveButton = trScheduleSwDriveButton;
    this.trScheduleSwRideButton = trScheduleSwRideButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_shift_working_mode, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingShiftWorkingModeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tr_schedule_sw_drive_button;
      // Checked first, so if both buttons are missing the message names
      // tr_schedule_sw_drive_button.
      ScoopButton trScheduleSwDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwDriveButton == null) {
        break missingId;
      }

      id = R.id.tr_schedule_sw_ride_button;
      ScoopButton trScheduleSwRideButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleSwRideButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here.
      return new FragmentSchedulingShiftWorkingModeBinding((ScrollView) rootView,
          trScheduleSwDriveButton, trScheduleSwRideButton);
    }
    // Reached only after a break; id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
