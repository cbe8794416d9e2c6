/*
 * Connects ShiftWorkingSchedulingModeFragment to its layout. The constructor finds the ride and
 * drive buttons in the given root view, stores them in the fragment's fields, and sets debounced
 * click listeners that call onClickRide and onClickDrive. unbind undoes all of this and works only
 * once per binding.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ShiftWorkingSchedulingModeFragment_ViewBinding implements Unbinder {
  private ShiftWorkingSchedulingModeFragment target;

  /**
   * Kept as a plain View so unbind can remove the listener after the fragment's field has already
   * been set to null.
   */
  private View driveButtonView;

  private View rideButtonView;

  @UiThread
  public ShiftWorkingSchedulingModeFragment_ViewBinding(
      final ShiftWorkingSchedulingModeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in source. The description string names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.tr_schedule_sw_ride_button, "field 'rideButton' and method 'onClickRide'");
    target.rideButton = Utils.castView(view, R.id.tr_schedule_sw_ride_button, "field 'rideButton'", ScoopButton.class);
    rideButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClickRide only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRide();
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_schedule_sw_drive_button, "field 'driveButton' and method 'onClickDrive'");
    target.driveButton = Utils.castView(view, R.id.tr_schedule_sw_drive_button, "field 'driveButton'", ScoopButton.class);
    driveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDrive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftWorkingSchedulingModeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideButton = null;
    target.driveButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    rideButtonView.setOnClickListener(null);
    rideButtonView = null;
    driveButtonView.setOnClickListener(null);
    driveButtonView = null;
  }
}
