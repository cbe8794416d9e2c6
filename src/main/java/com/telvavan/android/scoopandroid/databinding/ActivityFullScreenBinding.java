/*
 * Binds the full-screen layout into a caller-supplied parent, with no detached variant. inflate
 * adds the layout's content to the parent and then binds the parent itself. As a result, getRoot
 * returns the parent that was passed in, and the two frame containers are found beneath it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout activityFullScreenContainer;

  @NonNull
  public final FrameLayout activityFullScreenOverlayContainer;

  private ActivityFullScreenBinding(@NonNull View rootView,
      @NonNull FrameLayout activityFullScreenContainer,
      @NonNull FrameLayout activityFullScreenOverlayContainer) {
    this.rootView = rootView;
    this.activityFullScreenContainer = activityFullScreenContainer;
    this.activityFullScreenOverlayContainer = activityFullScreenOverlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the inflated views
    // become children of the caller's view group.
    inflater.inflate(R.layout.activity_full_screen, parent);
    // The parent is bound, not the inflated view, so the containers are looked up beneath the
    // caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_full_screen_container;
      // The main container is checked first; if both containers are missing, the error names this
      // one.
      FrameLayout activityFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.activity_full_screen_overlay_container;
      FrameLayout activityFullScreenOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFullScreenOverlayContainer == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding(rootView, activityFullScreenContainer,
          activityFullScreenOverlayContainer);
    }
    // Converts the id to its package:type/name resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
