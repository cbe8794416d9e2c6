/*
 * Wraps a layout whose only bound view is its own FrameLayout root, exposed both as the root and
 * as fullScreenTimelineCardContainer.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class FragmentFullScreenTimelineCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullScreenTimelineCardContainer;

  private FragmentFullScreenTimelineCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullScreenTimelineCardContainer) {
    this.rootView = rootView;
    this.fullScreenTimelineCardContainer = fullScreenTimelineCardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenTimelineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenTimelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_timeline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenTimelineCardBinding bind(@NonNull View rootView) {
    // No lookup touches rootView here, and casting null succeeds, so without this check a null
    // root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to the same FrameLayout object.
    FrameLayout fullScreenTimelineCardContainer = (FrameLayout) rootView;

    return new FragmentFullScreenTimelineCardBinding((FrameLayout) rootView,
        fullScreenTimelineCardContainer);
  }
}
