/*
 * Looks up the container frame in a BottomViewContainer's inflated layout and stores it in the
 * view's field, then clears that field on unbind. Each binding can be unbound only once; a second
 * call throws IllegalStateException because the target reference is dropped on the first.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BottomViewContainer_ViewBinding implements Unbinder {
  private BottomViewContainer target;

  @UiThread
  public BottomViewContainer_ViewBinding(BottomViewContainer target) {
    // The view itself is used as the root to search when no separate source view is given.
    this(target, target);
  }

  @UiThread
  public BottomViewContainer_ViewBinding(BottomViewContainer target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
