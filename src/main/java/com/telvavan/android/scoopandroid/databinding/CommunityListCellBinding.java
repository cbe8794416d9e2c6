/*
 * Binds a community list cell, giving typed access to its text views, profile image layout, badge
 * image, two custom buttons and two plain views. Either inflate overload inflates
 * community_list_cell and hands the root to bind. bind resolves the children in a fixed order and
 * builds the binding only if all of them are present. The cell layout field is not looked up: it
 * is the root itself, so that field and getRoot always refer to the same LinearLayout.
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
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class CommunityListCellBinding implements ViewBinding {
  /**
   * Also stored as communityListCellLayout; both fields hold the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpacerView;

  @NonNull
  public final View communityListCellDivider;

  @NonNull
  public final LinearLayout communityListCellLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ScoopButton editButton;

  @NonNull
  public final FavoriteScoopButton favoriteButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final UserImageLayout profileImage;

  @NonNull
  public final ImageView verifiedImage;

  private CommunityListCellBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacerView, @NonNull View communityListCellDivider,
      @NonNull LinearLayout communityListCellLayout, @NonNull TextView companyText,
      @NonNull TextView durationText, @NonNull ScoopButton editButton,
      @NonNull FavoriteScoopButton favoriteButton, @NonNull TextView nameText,
      @NonNull UserImageLayout profileImage, @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.bottomSpacerView = bottomSpacerView;
    this.communityListCellDivider = communityListCellDivider;
    this.communityListCellLayout = communityListCellLayout;
    this.companyText = companyText;
    this.durationText = durationText;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.verifiedImage = verifiedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no container layout params, and the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListCellBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the throw below reports exactly the view that
    // was missing. Later views are not checked once one is missing.
    int id;
    missingId: {
      id = R.id.bottom_spacer_view;
      View bottomSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacerView == null) {
        break missingId;
      }

      id = R.id.community_list_cell_divider;
      View communityListCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (communityListCellDivider == null) {
        break missingId;
      }

      // The root view is itself the cell layout
      LinearLayout communityListCellLayout = (LinearLayout) rootView;

      // The cell layout above needs no null check because it is the root. Its cast throws
      // ClassCastException before any later lookup if the root is not a LinearLayout.
      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ScoopButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FavoriteScoopButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      UserImageLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImage == null) {
        break missingId;
      }

      // The root is cast a second time here; it already passed the earlier cast, so this one
      // cannot fail.
      return new CommunityListCellBinding((LinearLayout) rootView, bottomSpacerView,
          communityListCellDivider, communityListCellLayout, companyText, durationText, editButton,
          favoriteButton, nameText, profileImage, verifiedImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
