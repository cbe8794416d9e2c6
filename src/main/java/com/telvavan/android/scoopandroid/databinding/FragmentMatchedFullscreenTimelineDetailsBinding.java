/*
 * Binds a layout whose RelativeLayout root holds a FrameLayout content container and a
 * NestedScrollView. inflate creates the view tree and passes its root to bind, and bind alone can
 * wrap a root inflated elsewhere. Either way, the two children are looked up by id, container
 * first, and the binding is built only when both exist. A missing child ends in a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentMatchedFullscreenTimelineDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFragmentMatchedContent;

  @NonNull
  public final NestedScrollView mainContentScrollview;

  private FragmentMatchedFullscreenTimelineDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFragmentMatchedContent,
      @NonNull NestedScrollView mainContentScrollview) {
    this.rootView = rootView;
    this.containerFragmentMatchedContent = containerFragmentMatchedContent;
    this.mainContentScrollview = mainContentScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchedFullscreenTimelineDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchedFullscreenTimelineDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so attachToParent alone controls it. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matched_fullscreen_timeline_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchedFullscreenTimelineDetailsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // If both children are missing, the break after the container lookup fires first, so the
    // reported name is the container's.
    missingId: {
      id = R.id.container_fragment_matched_content;
      FrameLayout containerFragmentMatchedContent = ViewBindings.findChildViewById(rootView, id);
      if (containerFragmentMatchedContent == null) {
        break missingId;
      }

      id = R.id.main_content_scrollview;
      NestedScrollView mainContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainContentScrollview == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentMatchedFullscreenTimelineDetailsBinding((RelativeLayout) rootView,
          containerFragmentMatchedContent, mainContentScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
