/*
 * Connects a SettingsDriverCarView to its child views under the ButterKnife Unbinder contract. The
 * constructor looks up both tabs, their highlights and the container, and wires tab clicks to
 * driverPressed and carPressed; unbind later clears every field. The tab views are kept in fields
 * so unbind can detach their listeners.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsDriverCarView_ViewBinding implements Unbinder {
  private SettingsDriverCarView target;

  private View driverTabView;

  private View carTabView;

  @UiThread
  public SettingsDriverCarView_ViewBinding(SettingsDriverCarView target) {
    this(target, target);
  }

  @UiThread
  public SettingsDriverCarView_ViewBinding(final SettingsDriverCarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the quoted field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.driver_tab, "field 'driverTab' and method 'driverPressed'");
    target.driverTab = Utils.castView(view, R.id.driver_tab, "field 'driverTab'", TextView.class);
    driverTabView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread, so a rapid double tap reaches driverPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.driverPressed();
      }
    });
    target.driverHighlight = Utils.findRequiredView(source, R.id.driver_highlight, "field 'driverHighlight'");
    view = Utils.findRequiredView(source, R.id.car_tab, "field 'carTab' and method 'carPressed'");
    target.carTab = Utils.castView(view, R.id.car_tab, "field 'carTab'", TextView.class);
    carTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carPressed();
      }
    });
    target.carHighlight = Utils.findRequiredView(source, R.id.car_highlight, "field 'carHighlight'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsDriverCarView target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverTab = null;
    target.driverHighlight = null;
    target.carTab = null;
    target.carHighlight = null;
    target.container = null;

    // The anonymous listeners hold the target, so removing them stops the tab views from keeping
    // it reachable.
    driverTabView.setOnClickListener(null);
    driverTabView = null;
    carTabView.setOnClickListener(null);
    carTabView = null;
  }
}
