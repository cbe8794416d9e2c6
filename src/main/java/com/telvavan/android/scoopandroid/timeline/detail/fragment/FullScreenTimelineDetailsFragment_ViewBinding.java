/*
 * Connects the fragment's card container field to the view in its inflated layout and clears it on
 * unbind.
 */
package com.telvavan.android.scoopandroid.timeline.detail.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FullScreenTimelineDetailsFragment_ViewBinding implements Unbinder {

  private FullScreenTimelineDetailsFragment target;

  @UiThread
  public FullScreenTimelineDetailsFragment_ViewBinding(
      FullScreenTimelineDetailsFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or if that view is not a FrameLayout.
    target.fullScreenTimelineCardContainer = Utils
        .findRequiredViewAsType(source, R.id.full_screen_timeline_card_container,
            "field 'fullScreenTimelineCardContainer'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FullScreenTimelineDetailsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with an exception instead of running
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fullScreenTimelineCardContainer = null;
  }
}
