/*
 * Binds SettingsShiftWorkingTurnoffFragment to its inflated layout: the constructor fills the
 * icon, title, detail, checkbox and confirm button fields, and routes checkbox changes, confirm
 * clicks and cancel clicks to the fragment's handlers. unbind may run only once; it nulls those
 * fields and detaches every listener.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsShiftWorkingTurnoffFragment_ViewBinding implements Unbinder {
  private SettingsShiftWorkingTurnoffFragment target;

  /**
   * The three interactive views are held here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View shiftCheckboxView;

  private View confirmButtonView;

  private View cancelButtonView;

  @UiThread
  public SettingsShiftWorkingTurnoffFragment_ViewBinding(
      final SettingsShiftWorkingTurnoffFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, naming the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.st_shift_scheduling_turn_off_icon, "field 'icon'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.st_shift_scheduling_turn_off_title, "field 'titleText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.st_shift_scheduling_turn_off_detail, "field 'detailText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.st_shift_scheduling_checkbox, "field 'shiftSchedulingCheckbox' and method 'onCheckChangedShiftSchedule'");
    target.shiftSchedulingCheckbox = Utils.castView(view, R.id.st_shift_scheduling_checkbox, "field 'shiftSchedulingCheckbox'", MaterialCheckBox.class);
    shiftCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Any checked-state change, whether from a tap or from code, calls
      // onCheckChangedShiftSchedule, which reads isChecked itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChangedShiftSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_turn_off_confirm_button, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.sw_turn_off_confirm_button, "field 'confirmButton'", ScoopButton.class);
    confirmButtonView = view;
    // Debounced, so rapid repeat taps on confirm are filtered before reaching onConfirmClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    // The cancel button has no fragment field and only its click handler is bound, so this View
    // reference is the one unbind uses.
    view = Utils.findRequiredView(source, R.id.sw_turn_off_cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsShiftWorkingTurnoffFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleText = null;
    target.detailText = null;
    target.shiftSchedulingCheckbox = null;
    target.confirmButton = null;

    ((CompoundButton) shiftCheckboxView).setOnCheckedChangeListener(null);
    shiftCheckboxView = null;
    // Clearing the listeners drops the anonymous instances holding target, so the views no longer
    // reach the fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
