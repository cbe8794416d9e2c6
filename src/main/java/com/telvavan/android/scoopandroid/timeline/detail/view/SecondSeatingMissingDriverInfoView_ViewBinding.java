/*
 * Binds the detail view's five layout fields to views found in a source view and routes taps on
 * the setup button to driverSetupClicked. Every lookup is required, so a missing id or a wrong
 * widget type throws during binding. unbind reverses this by clearing the fields and the button's
 * click listener, and it can run only once.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SecondSeatingMissingDriverInfoView_ViewBinding implements Unbinder {
  private SecondSeatingMissingDriverInfoView target;

  private View driverSetupButtonView;

  @UiThread
  public SecondSeatingMissingDriverInfoView_ViewBinding(
      SecondSeatingMissingDriverInfoView target) {
    // Uses the target itself as the root to search, as when the view binds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public SecondSeatingMissingDriverInfoView_ViewBinding(SecondSeatingMissingDriverInfoView target,
      View source) {
    this.target = target;

    View view;
    target.driverSetupLayout = Utils.findRequiredViewAsType(source, R.id.second_seating_cell_driver_setup_layout, "field 'driverSetupLayout'", LinearLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.second_seating_cell_message, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_seating_cell_button_driver_setup, "field 'driverSetupButton' and method 'driverSetupClicked'");
    target.driverSetupButton = Utils.castView(view, R.id.second_seating_cell_button_driver_setup, "field 'driverSetupButton'", ScoopButton.class);
    // The button is kept separately so that unbind can detach its listener after the target's
    // fields are cleared.
    driverSetupButtonView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick burst reaches driverSetupClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.driverSetupClicked();
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.second_seating_cell_info_layout, "field 'infoLayout'", LinearLayout.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.second_seating_cell_loader, "field 'progressSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingMissingDriverInfoView target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverSetupLayout = null;
    target.messageText = null;
    target.driverSetupButton = null;
    target.infoLayout = null;
    target.progressSpinner = null;

    driverSetupButtonView.setOnClickListener(null);
    driverSetupButtonView = null;
  }
}
