/*
 * Binds the scheduling switch to SettingsSchedulingFragment: the constructor stores it in
 * scheduleSwitch and routes every checked change to onToggleShiftSchedule. unbind may run only
 * once and clears both the field and the listener.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

public class SettingsSchedulingFragment_ViewBinding implements Unbinder {
  private SettingsSchedulingFragment target;

  private View scheduleSwitchView;

  @UiThread
  public SettingsSchedulingFragment_ViewBinding(final SettingsSchedulingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.st_schedule_option_switch, "field 'scheduleSwitch' and method 'onToggleShiftSchedule'");
    target.scheduleSwitch = Utils.castView(view, R.id.st_schedule_option_switch, "field 'scheduleSwitch'", SwitchMaterial.class);
    scheduleSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires whenever the checked state changes, whether from a tap or from the fragment's own
      // setChecked calls; the fragment reads the new state from isChecked itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleShiftSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsSchedulingFragment target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleSwitch = null;

    ((CompoundButton) scheduleSwitchView).setOnCheckedChangeListener(null);
    scheduleSwitchView = null;
  }
}
