/*
 * Gives typed access to the profile image and name text in the cell_settings_profile layout, whose
 * root is a RelativeLayout. Both inflate methods end in bind, which looks up the two views by id,
 * image first, and throws a NullPointerException naming the first one absent; otherwise it builds
 * the object around the root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellSettingsProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null on every built instance, because bind constructs only after finding both views.
   */
  @NonNull
  public final ImageView accountSettingsDrawerProfileImage;

  @NonNull
  public final TextView accountSettingsDrawerProfileName;

  private CellSettingsProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountSettingsDrawerProfileImage,
      @NonNull TextView accountSettingsDrawerProfileName) {
    this.rootView = rootView;
    this.accountSettingsDrawerProfileImage = accountSettingsDrawerProfileImage;
    this.accountSettingsDrawerProfileName = accountSettingsDrawerProfileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens afterward through addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSettingsProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a failed check leaves it naming the missing view; if both
      // views are absent, the image id is the one reported.
      id = R.id.account_settings_drawer_profile_image;
      ImageView accountSettingsDrawerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsDrawerProfileImage == null) {
        break missingId;
      }

      id = R.id.account_settings_drawer_profile_name;
      TextView accountSettingsDrawerProfileName = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsDrawerProfileName == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is of another type.
      return new CellSettingsProfileBinding((RelativeLayout) rootView,
          accountSettingsDrawerProfileImage, accountSettingsDrawerProfileName);
    }
    // Reached only through a break, so id holds one of the two ids above; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
