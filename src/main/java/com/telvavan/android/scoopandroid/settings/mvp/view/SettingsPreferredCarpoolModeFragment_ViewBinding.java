/*
 * Connects the fragment's fields and handlers to the inflated layout. The constructor looks up
 * each required view by id, casts it into the matching fragment field and attaches a listener that
 * forwards to the fragment's handler. unbind undoes this, clearing the fields and listeners so the
 * views no longer call back into the fragment.
 */
package com.telvavan.android.scoopandroid.settings.mvp.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsPreferredCarpoolModeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsPreferredCarpoolModeFragment target;

  /**
   * Each listener-bearing view is kept so unbind can detach its listener.
   */
  private View driveButtonView;

  private View noCarToggleView;

  private View rideButtonView;

  @UiThread
  public SettingsPreferredCarpoolModeFragment_ViewBinding(
      final SettingsPreferredCarpoolModeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.preferred_drive_button, "field 'driveButton' and method 'onDriveClicked'");
    target.driveButton = Utils.castView(view, R.id.preferred_drive_button, "field 'driveButton'", ScoopButton.class);
    driveButtonView = view;
    // Debounced so a rapid second tap does not call the handler again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDriveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferred_ride_button, "field 'rideButton' and method 'onRideClicked'");
    target.rideButton = Utils.castView(view, R.id.preferred_ride_button, "field 'rideButton'", ScoopButton.class);
    rideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferred_no_car_toggle, "field 'noCarSwitch' and method 'onNoCarToggle'");
    target.noCarSwitch = Utils.castView(view, R.id.preferred_no_car_toggle, "field 'noCarSwitch'", SwitchCompat.class);
    noCarToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The isChecked argument is dropped; onNoCarToggle reads the switch state itself.
        target.onNoCarToggle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPreferredCarpoolModeFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driveButton = null;
    target.rideButton = null;
    target.noCarSwitch = null;

    // Listeners are removed so the views keep no reference back to the fragment after unbinding.
    driveButtonView.setOnClickListener(null);
    driveButtonView = null;
    rideButtonView.setOnClickListener(null);
    rideButtonView = null;
    ((CompoundButton) noCarToggleView).setOnCheckedChangeListener(null);
    noCarToggleView = null;
  }
}
