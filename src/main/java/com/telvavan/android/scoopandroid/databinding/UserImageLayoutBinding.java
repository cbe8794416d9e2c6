/*
 * Keeps typed references to the three ImageView children of user_image_layout, which has a
 * FrameLayout root. inflate creates the tree and calls bind. bind requires the badge, profile and
 * border images, in that order, and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it wraps them with the root in an immutable binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class UserImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewBadge;

  @NonNull
  public final ImageView imageviewProfile;

  /**
   * The field name follows the id imgWhiteBorder as written in the layout, while the other two
   * follow underscore ids.
   */
  @NonNull
  public final ImageView imgWhiteBorder;

  private UserImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageviewBadge,
      @NonNull ImageView imageviewProfile, @NonNull ImageView imgWhiteBorder) {
    this.rootView = rootView;
    this.imageviewBadge = imageviewBadge;
    this.imageviewProfile = imageviewProfile;
    this.imgWhiteBorder = imgWhiteBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; a requested attach is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.user_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageview_badge;
      ImageView imageviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBadge == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      ImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      // The id is written in camelCase here; the field name comes from it, so renaming the id in
      // the layout also changes the field name.
      id = R.id.imgWhiteBorder;
      ImageView imgWhiteBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBorder == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast requires a FrameLayout
      // root.
      return new UserImageLayoutBinding((FrameLayout) rootView, imageviewBadge, imageviewProfile,
          imgWhiteBorder);
    }
    // id holds whichever of the three ids failed last, so the message points at the exact absent
    // image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
