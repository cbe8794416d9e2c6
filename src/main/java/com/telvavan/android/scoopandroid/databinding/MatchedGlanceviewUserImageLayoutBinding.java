/*
 * Binds the glance view user image layout to final fields. Its FrameLayout root holds a two-user
 * image layout and a single-user image layout. inflate delegates to bind, which requires both
 * children. bind throws an exception naming whichever child it finds missing first.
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
import com.telvavan.android.scoopandroid.widget.view.TwoUserImageLayout;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class MatchedGlanceviewUserImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind requires this as well as the single layout, so both fields are always set on a built
   * binding.
   */
  @NonNull
  public final TwoUserImageLayout userImageLayoutDouble;

  @NonNull
  public final UserImageLayout userImageLayoutSingle;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private MatchedGlanceviewUserImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TwoUserImageLayout userImageLayoutDouble,
      @NonNull UserImageLayout userImageLayoutSingle) {
    this.rootView = rootView;
    this.userImageLayoutDouble = userImageLayoutDouble;
    this.userImageLayoutSingle = userImageLayoutSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedGlanceviewUserImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedGlanceviewUserImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the FrameLayout root itself.
    View root = inflater.inflate(R.layout.matched_glanceview_user_image_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedGlanceviewUserImageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // user_image_layout_double is checked first, so if both children are absent the message names
    // it, not the single layout.
    missingId: {
      id = R.id.user_image_layout_double;
      TwoUserImageLayout userImageLayoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayoutDouble == null) {
        break missingId;
      }

      id = R.id.user_image_layout_single;
      UserImageLayout userImageLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayoutSingle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new MatchedGlanceviewUserImageLayoutBinding((FrameLayout) rootView,
          userImageLayoutDouble, userImageLayoutSingle);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
