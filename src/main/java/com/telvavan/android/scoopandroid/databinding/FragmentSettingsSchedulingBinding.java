/*
 * Binds the scheduling settings layout, a LinearLayout root, to its single schedule option switch,
 * either by inflating the layout resource or by binding an existing root.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial stScheduleOptionSwitch;

  private FragmentSettingsSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial stScheduleOptionSwitch) {
    // Only bind calls this, after it has confirmed the switch exists.
    this.rootView = rootView;
    this.stScheduleOptionSwitch = stScheduleOptionSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens on the next line, and only when
    // requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSchedulingBinding bind(@NonNull View rootView) {
    // With one required view, a plain null check stands in for the labeled block the larger
    // bindings use.
    int id = R.id.st_schedule_option_switch;
    SwitchMaterial stScheduleOptionSwitch = ViewBindings.findChildViewById(rootView, id);
    if (stScheduleOptionSwitch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentSettingsSchedulingBinding((LinearLayout) rootView, stScheduleOptionSwitch);
  }
}
