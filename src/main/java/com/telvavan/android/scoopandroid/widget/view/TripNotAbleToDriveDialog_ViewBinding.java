/*
 * Attaches TripNotAbleToDriveDialog's two click handlers to its close and driver-setup buttons,
 * and removes them in unbind. No fields are assigned; only the button views are kept so their
 * listeners can be cleared. The one-argument constructor searches the window's decor view, so the
 * dialog's content view must already be set.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TripNotAbleToDriveDialog_ViewBinding implements Unbinder {
  private TripNotAbleToDriveDialog target;

  private View closeButtonView;

  private View driverSetupButtonView;

  @UiThread
  public TripNotAbleToDriveDialog_ViewBinding(TripNotAbleToDriveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripNotAbleToDriveDialog_ViewBinding(final TripNotAbleToDriveDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the handler method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    closeButtonView = view;
    // Debouncing ignores rapid repeat taps, so one double tap doesn't call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_setup_button, "method 'onDriverSetupClicked'");
    driverSetupButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDriverSetupClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; nulling target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    driverSetupButtonView.setOnClickListener(null);
    driverSetupButtonView = null;
  }
}
