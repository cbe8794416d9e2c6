/*
 * Wraps the view_registration_profile_info layout so callers reach its widgets through typed
 * fields instead of repeated id lookups. The inflate overloads build the view tree and pass its
 * root to bind. bind finds ten required child views by id and stores them, with the LinearLayout
 * root, in final fields. Each binding holds references into exactly one inflated tree, and no
 * state is shared between instances. If any of the ten ids is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewRegistrationProfileInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as LinearLayout because bind casts the view it is given,
   * and getRoot returns it so the caller can place it in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acProfileAddPhotoText;

  @NonNull
  public final EditText acProfileEmailEdit;

  @NonNull
  public final ImageView acProfileEmailEditIcon;

  @NonNull
  public final ImageView acProfileImageView;

  @NonNull
  public final ImageView acProfileImageViewOverlay;

  @NonNull
  public final TextView acProfileImageViewOverlayText;

  @NonNull
  public final EditText acProfileNameEdit;

  @NonNull
  public final ImageView acProfileNameEditIcon;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind, but callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View acProfilePhotoClickTarget;

  @NonNull
  public final RelativeLayout profileImageLayout;

  /**
   * Private, so an instance can only come from bind, after every one of the ten views has been
   * checked as non-null.
   */
  private ViewRegistrationProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acProfileAddPhotoText, @NonNull EditText acProfileEmailEdit,
      @NonNull ImageView acProfileEmailEditIcon, @NonNull ImageView acProfileImageView,
      @NonNull ImageView acProfileImageViewOverlay,
      @NonNull TextView acProfileImageViewOverlayText, @NonNull EditText acProfileNameEdit,
      @NonNull ImageView acProfileNameEditIcon, @NonNull View acProfilePhotoClickTarget,
      @NonNull RelativeLayout profileImageLayout) {
    this.rootView = rootView;
    this.acProfileAddPhotoText = acProfileAddPhotoText;
    this.acProfileEmailEdit = acProfileEmailEdit;
    this.acProfileEmailEditIcon = acProfileEmailEditIcon;
    this.acProfileImageView = acProfileImageView;
    this.acProfileImageViewOverlay = acProfileImageViewOverlay;
    this.acProfileImageViewOverlayText = acProfileImageViewOverlayText;
    this.acProfileNameEdit = acProfileNameEdit;
    this.acProfileNameEditIcon = acProfileNameEditIcon;
    this.acProfilePhotoClickTarget = acProfilePhotoClickTarget;
    this.profileImageLayout = profileImageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own LinearLayout, which bind needs. Passing true would make it return
    // parent instead. Adding the view by hand below keeps both behaviours.
    View root = inflater.inflate(R.layout.view_registration_profile_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in a fixed order. If both ac_profile_email_edit and ac_profile_name_edit are
    // absent, the error names ac_profile_email_edit, the earlier check. Each lookup searches among
    // rootView's children.
    missingId: {
      id = R.id.ac_profile_add_photo_text;
      TextView acProfileAddPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (acProfileAddPhotoText == null) {
        break missingId;
      }

      id = R.id.ac_profile_email_edit;
      EditText acProfileEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (acProfileEmailEdit == null) {
        break missingId;
      }

      id = R.id.ac_profile_email_edit_icon;
      ImageView acProfileEmailEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (acProfileEmailEditIcon == null) {
        break missingId;
      }

      id = R.id.ac_profile_image_view;
      ImageView acProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (acProfileImageView == null) {
        break missingId;
      }

      id = R.id.ac_profile_image_view_overlay;
      ImageView acProfileImageViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (acProfileImageViewOverlay == null) {
        break missingId;
      }

      id = R.id.ac_profile_image_view_overlay_text;
      TextView acProfileImageViewOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (acProfileImageViewOverlayText == null) {
        break missingId;
      }

      id = R.id.ac_profile_name_edit;
      EditText acProfileNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (acProfileNameEdit == null) {
        break missingId;
      }

      id = R.id.ac_profile_name_edit_icon;
      ImageView acProfileNameEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (acProfileNameEditIcon == null) {
        break missingId;
      }

      id = R.id.ac_profile_photo_click_target;
      View acProfilePhotoClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (acProfilePhotoClickTarget == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a
      // different layout's root that happens to contain all ten ids.
      return new ViewRegistrationProfileInfoBinding((LinearLayout) rootView, acProfileAddPhotoText,
          acProfileEmailEdit, acProfileEmailEditIcon, acProfileImageView, acProfileImageViewOverlay,
          acProfileImageViewOverlayText, acProfileNameEdit, acProfileNameEditIcon,
          acProfilePhotoClickTarget, profileImageLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a "package:id/name" string, such as one ending in id/ac_profile_image_view,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
