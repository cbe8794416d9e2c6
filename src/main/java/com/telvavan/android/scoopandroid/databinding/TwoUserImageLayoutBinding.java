/*
 * Keeps typed references to the two UserImageLayout views inside the FrameLayout root of
 * two_user_image_layout. inflate builds the tree and passes the root to bind, which requires both
 * children and throws a NullPointerException naming the first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class TwoUserImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's UserImageLayout; the numbers 1 and 2 only tell apart two children of the
   * same type.
   */
  @NonNull
  public final UserImageLayout userImageLayout1;

  @NonNull
  public final UserImageLayout userImageLayout2;

  private TwoUserImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull UserImageLayout userImageLayout1, @NonNull UserImageLayout userImageLayout2) {
    this.rootView = rootView;
    this.userImageLayout1 = userImageLayout1;
    this.userImageLayout2 = userImageLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoUserImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoUserImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached; it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.two_user_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoUserImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.user_image_layout_1;
      UserImageLayout userImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout1 == null) {
        break missingId;
      }

      // Reached only if user_image_layout_1 was found; a failure here leaves id set to
      // R.id.user_image_layout_2 for the message.
      id = R.id.user_image_layout_2;
      UserImageLayout userImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout2 == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a FrameLayout.
      return new TwoUserImageLayoutBinding((FrameLayout) rootView, userImageLayout1,
          userImageLayout2);
    }
    // The resource name gives the readable id of the missing child, in place of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
