/*
 * Binds the DotView's dot container, found by id in the given source view, to its dotLayout field
 * and clears that field on unbind. Unbinding twice throws because the target is dropped on the
 * first call.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class DotView_ViewBinding implements Unbinder {
  private DotView target;

  @UiThread
  public DotView_ViewBinding(DotView target) {
    // The view is both the target and the root that is searched.
    this(target, target);
  }

  @UiThread
  public DotView_ViewBinding(DotView target, View source) {
    this.target = target;

    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotLayout = null;
  }
}
