/*
 * ButterKnife binding that fills FullScreenActivity's container and overlayContainer fields from
 * the layout and clears them again on unbind.
 */
package com.telvavan.android.scoopandroid.activity.mvp.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target, View source) {
    this.target = target;

    // Both views are required: the lookup fails if either id is absent from source or is not a
    // FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_full_screen_container, "field 'container'", FrameLayout.class);
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.activity_full_screen_overlay_container, "field 'overlayContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.overlayContainer = null;
  }
}
