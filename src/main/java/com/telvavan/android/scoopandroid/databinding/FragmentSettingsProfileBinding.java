/*
 * Binds the profile settings layout, whose root is a RelativeLayout, to twelve typed view fields:
 * buttons, a progress bar, two name text inputs, images, a text view, a scroll view and two linear
 * layouts. Either inflate overload inflates the layout resource and passes the root to bind, which
 * looks up every child by id in a fixed order. bind then builds the object through the private
 * constructor. The object holds only view references and keeps no other state. A missing child or
 * a root of another type makes bind throw, so a returned binding always has every field filled.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSettingsProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton addButton;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText settingsProfileFirstName;

  @NonNull
  public final ImageView settingsProfileImage;

  @NonNull
  public final TextInputEditText settingsProfileLastName;

  @NonNull
  public final LinearLayout settingsProfileLayout;

  @NonNull
  public final ImageView settingsProfilePhotoEditOverlay;

  @NonNull
  public final TextView settingsProfilePhotoEditOverlayText;

  @NonNull
  public final ScrollView settingsProfileScrollView;

  @NonNull
  public final ScoopButton settingsProfileViewPublicProfile;

  @NonNull
  public final LinearLayout stProfileButtons;

  /**
   * Private; bind is the only caller, and it supplies each argument only after that view was
   * found.
   */
  private FragmentSettingsProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton addButton, @NonNull ScoopButton cancelButton, @NonNull ProgressBar progress,
      @NonNull TextInputEditText settingsProfileFirstName, @NonNull ImageView settingsProfileImage,
      @NonNull TextInputEditText settingsProfileLastName, @NonNull LinearLayout settingsProfileLayout,
      @NonNull ImageView settingsProfilePhotoEditOverlay,
      @NonNull TextView settingsProfilePhotoEditOverlayText,
      @NonNull ScrollView settingsProfileScrollView,
      @NonNull ScoopButton settingsProfileViewPublicProfile,
      @NonNull LinearLayout stProfileButtons) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.progress = progress;
    this.settingsProfileFirstName = settingsProfileFirstName;
    this.settingsProfileImage = settingsProfileImage;
    this.settingsProfileLastName = settingsProfileLastName;
    this.settingsProfileLayout = settingsProfileLayout;
    this.settingsProfilePhotoEditOverlay = settingsProfilePhotoEditOverlay;
    this.settingsProfilePhotoEditOverlayText = settingsProfilePhotoEditOverlayText;
    this.settingsProfileScrollView = settingsProfileScrollView;
    this.settingsProfileViewPublicProfile = settingsProfileViewPublicProfile;
    this.stProfileButtons = stProfileButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as the RelativeLayout it was cast to in bind, so callers need no cast of
    // their own.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; attachment is left to the next step.
    View root = inflater.inflate(R.layout.fragment_settings_profile, parent, false);
    if (attachToParent) {
      // Only done when asked; if attachToParent is true, parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the rest. If both add_button and
      // progress are missing, only add_button is reported.
      id = R.id.add_button;
      ScoopButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Both name fields are TextInputEditText. A view with the right id but another class would
      // break at this assignment, because the lookup result is typed to match.
      id = R.id.settings_profile_first_name;
      TextInputEditText settingsProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileFirstName == null) {
        break missingId;
      }

      id = R.id.settings_profile_image;
      ImageView settingsProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileImage == null) {
        break missingId;
      }

      id = R.id.settings_profile_last_name;
      TextInputEditText settingsProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileLastName == null) {
        break missingId;
      }

      id = R.id.settings_profile_layout;
      LinearLayout settingsProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileLayout == null) {
        break missingId;
      }

      id = R.id.settings_profile_photo_edit_overlay;
      ImageView settingsProfilePhotoEditOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfilePhotoEditOverlay == null) {
        break missingId;
      }

      id = R.id.settings_profile_photo_edit_overlay_text;
      TextView settingsProfilePhotoEditOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfilePhotoEditOverlayText == null) {
        break missingId;
      }

      id = R.id.settings_profile_scroll_view;
      ScrollView settingsProfileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileScrollView == null) {
        break missingId;
      }

      id = R.id.settings_profile_view_public_profile;
      ScoopButton settingsProfileViewPublicProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileViewPublicProfile == null) {
        break missingId;
      }

      id = R.id.st_profile_buttons;
      LinearLayout stProfileButtons = ViewBindings.findChildViewById(rootView, id);
      if (stProfileButtons == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSettingsProfileBinding((RelativeLayout) rootView, addButton, cancelButton,
          progress, settingsProfileFirstName, settingsProfileImage, settingsProfileLastName,
          settingsProfileLayout, settingsProfilePhotoEditOverlay,
          settingsProfilePhotoEditOverlayText, settingsProfileScrollView,
          settingsProfileViewPublicProfile, stProfileButtons);
    }
    // After a break, id holds the resource id that was just looked up and missing, so the message
    // names the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, which the caller
    // sees when it inflates or binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
