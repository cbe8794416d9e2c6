/*
 * Binds the view_full_screen_profile_image layout, a LinearLayout root with two ImageViews, into
 * typed fields. The inflate overloads build the layout detached, attach it if asked, then call
 * bind. bind resolves close_image and then profile_image, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewFullScreenProfileImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView profileImage;

  /**
   * Private; only bind creates instances, and only after both lookups succeed.
   */
  private ViewFullScreenProfileImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenProfileImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If close_image is missing, profile_image is never looked up and the error names close_image.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout.
      return new ViewFullScreenProfileImageBinding((LinearLayout) rootView, closeImage, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFullScreenProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullScreenProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_screen_profile_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
