/*
 * Binds a LinearLayout-rooted layout that holds a FrameLayout named container and a plain View
 * named overlay. Either inflate overload builds the tree from the layout resource and passes its
 * root to bind. bind resolves both children by id once and throws if either is absent, and callers
 * then reach them through the final fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View overlay;

  private ViewBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull View overlay) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomContainerBinding bind(@NonNull View rootView) {
    int id;
    // container is looked up first, so if both views are missing the exception names container. A
    // break leaves id set to whichever lookup failed.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ViewBottomContainerBinding((LinearLayout) rootView, container, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
