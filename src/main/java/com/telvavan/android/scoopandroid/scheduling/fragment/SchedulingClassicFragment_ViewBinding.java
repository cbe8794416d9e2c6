/*
 * Binds three views of SchedulingClassicFragment's layout by id into its fields on construction
 * and clears them in unbind. findRequiredViewAsType throws if a view is missing or has another
 * type, so a layout change shows up at binding time. unbind nulls its target reference first, so a
 * second call throws IllegalStateException instead of running again.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingClassicBottomButtonView;

public class SchedulingClassicFragment_ViewBinding implements Unbinder {
  private SchedulingClassicFragment target;

  @UiThread
  public SchedulingClassicFragment_ViewBinding(SchedulingClassicFragment target, View source) {
    this.target = target;

    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.scheduling_main_content_container, "field 'mainContentContainer'", FrameLayout.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.scheduling_bottom_button_layout, "field 'bottomButtonLayout'", SchedulingClassicBottomButtonView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingClassicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContentContainer = null;
    target.bottomButtonLayout = null;
    target.containerLayout = null;
  }
}
