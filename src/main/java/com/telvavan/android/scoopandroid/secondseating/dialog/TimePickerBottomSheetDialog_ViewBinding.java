/*
 * Connects TimePickerBottomSheetDialog's annotated fields and its confirm handler to views found
 * under the dialog window's decor view, and clears them in unbind. Each lookup fails if the view
 * is missing or has another type.
 */
package com.telvavan.android.scoopandroid.secondseating.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class TimePickerBottomSheetDialog_ViewBinding implements Unbinder {
  private TimePickerBottomSheetDialog target;

  private View confirmButtonView;

  @UiThread
  public TimePickerBottomSheetDialog_ViewBinding(TimePickerBottomSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerBottomSheetDialog_ViewBinding(final TimePickerBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.ss_driver_bottom_sheet_time_picker, "field 'timePicker'", NumberPicker.class);
    // One lookup serves both the confirmButton field, cast to ScoopButton, and the click wiring
    // for onConfirmClicked.
    view = Utils.findRequiredView(source, R.id.ss_driver_bottom_sheet_confirm_button, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.ss_driver_bottom_sheet_confirm_button, "field 'confirmButton'", ScoopButton.class);
    confirmButtonView = view;
    // Quick repeated taps are suppressed, so onConfirmClicked does not fire twice for one rapid
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
    target.leaveTimeText = Utils.findRequiredViewAsType(source, R.id.ss_driver_bottom_sheet_leave_time_text, "field 'leaveTimeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ss_driver_bottom_sheet_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerBottomSheetDialog target = this.target;
    // Nulling target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.confirmButton = null;
    target.leaveTimeText = null;
    target.titleText = null;

    // Removing the listener stops the button from calling back into the dialog after unbind.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
