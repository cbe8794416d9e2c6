/*
 * Binds a community profile verified cell: two images and a text inside a LinearLayout root. Both
 * inflate overloads inflate community_profile_verified_cell and pass the root to bind. bind needs
 * all three children and throws, naming the first absent one, if any is missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CommunityProfileVerifiedCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView communityProfileVerifiedCellImage;

  @NonNull
  public final TextView communityProfileVerifiedCellText;

  @NonNull
  public final ImageView verifiedCellCheck;

  /**
   * Private: instances come only from bind, so every field holds a view that was already confirmed
   * present.
   */
  private CommunityProfileVerifiedCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView communityProfileVerifiedCellImage,
      @NonNull TextView communityProfileVerifiedCellText,
      @NonNull ImageView verifiedCellCheck) {
    this.rootView = rootView;
    this.communityProfileVerifiedCellImage = communityProfileVerifiedCellImage;
    this.communityProfileVerifiedCellText = communityProfileVerifiedCellText;
    this.verifiedCellCheck = verifiedCellCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityProfileVerifiedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityProfileVerifiedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the root is attached with
    // addView after inflation.
    View root = inflater.inflate(R.layout.community_profile_verified_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityProfileVerifiedCellBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and a break leaves it on the missing view's id for
    // the error message. If the first image and the check are both missing, only the first image's
    // id is reported.
    int id;
    missingId: {
      id = R.id.community_profile_verified_cell_image;
      ImageView communityProfileVerifiedCellImage = ViewBindings.findChildViewById(rootView, id);
      if (communityProfileVerifiedCellImage == null) {
        break missingId;
      }

      id = R.id.community_profile_verified_cell_text;
      TextView communityProfileVerifiedCellText = ViewBindings.findChildViewById(rootView, id);
      if (communityProfileVerifiedCellText == null) {
        break missingId;
      }

      id = R.id.verified_cell_check;
      ImageView verifiedCellCheck = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCellCheck == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CommunityProfileVerifiedCellBinding((LinearLayout) rootView,
          communityProfileVerifiedCellImage, communityProfileVerifiedCellText, verifiedCellCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
