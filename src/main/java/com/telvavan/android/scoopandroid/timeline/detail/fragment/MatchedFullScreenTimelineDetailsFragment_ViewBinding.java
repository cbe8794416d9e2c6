/*
 * Connects the fragment's content container field to the view with the matching id in the inflated
 * layout, and clears the field again on unbind. The target is dropped on the first unbind, so a
 * second unbind throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.timeline.detail.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class MatchedFullScreenTimelineDetailsFragment_ViewBinding implements Unbinder {
  private MatchedFullScreenTimelineDetailsFragment target;

  @UiThread
  public MatchedFullScreenTimelineDetailsFragment_ViewBinding(MatchedFullScreenTimelineDetailsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the layout has no view with this id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_fragment_matched_content, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedFullScreenTimelineDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.container = null;
  }
}
