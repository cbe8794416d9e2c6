/*
 * Binds the view_profile_photo layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eight required children by ID and stores them,
 * together with the LinearLayout root, in final fields. The constructor is private, so callers get
 * an instance only through inflate or bind, then read the fields or call getRoot to reach the
 * views.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewProfilePhotoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed LinearLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final TextView obProfileDescriptionText;

  @NonNull
  public final TextView obProfilePhotoAdded;

  @NonNull
  public final ImageView obProfilePhotoEditOverlay;

  @NonNull
  public final TextView obProfilePhotoEditOverlayText;

  @NonNull
  public final ImageView obProfilePhotoImage;

  @NonNull
  public final ScoopButton obProfilePhotoNextButton;

  @NonNull
  public final TextView obProfileTitleText;

  /**
   * The only caller is bind, and only after all eight lookups have succeeded, so every field here
   * holds a found view and needs no null check.
   */
  private ViewProfilePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton cancelButton, @NonNull TextView obProfileDescriptionText,
      @NonNull TextView obProfilePhotoAdded, @NonNull ImageView obProfilePhotoEditOverlay,
      @NonNull TextView obProfilePhotoEditOverlayText, @NonNull ImageView obProfilePhotoImage,
      @NonNull ScoopButton obProfilePhotoNextButton, @NonNull TextView obProfileTitleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.obProfileDescriptionText = obProfileDescriptionText;
    this.obProfilePhotoAdded = obProfilePhotoAdded;
    this.obProfilePhotoEditOverlay = obProfilePhotoEditOverlay;
    this.obProfilePhotoEditOverlayText = obProfilePhotoEditOverlayText;
    this.obProfilePhotoImage = obProfilePhotoImage;
    this.obProfilePhotoNextButton = obProfilePhotoNextButton;
    this.obProfileTitleText = obProfileTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's layout parameters from,
    // so the caller supplies them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // stays false and is done by hand below. With attachToRoot true the inflater would return the
    // parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.view_profile_photo, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfilePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if cancel_button is
      // found but ob_profile_description_text is not, id still holds the description text's ID
      // when the block is left, and that is the ID reported.
      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ob_profile_description_text;
      TextView obProfileDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (obProfileDescriptionText == null) {
        break missingId;
      }

      id = R.id.ob_profile_photo_added;
      TextView obProfilePhotoAdded = ViewBindings.findChildViewById(rootView, id);
      if (obProfilePhotoAdded == null) {
        break missingId;
      }

      id = R.id.ob_profile_photo_edit_overlay;
      ImageView obProfilePhotoEditOverlay = ViewBindings.findChildViewById(rootView, id);
      if (obProfilePhotoEditOverlay == null) {
        break missingId;
      }

      id = R.id.ob_profile_photo_edit_overlay_text;
      TextView obProfilePhotoEditOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (obProfilePhotoEditOverlayText == null) {
        break missingId;
      }

      id = R.id.ob_profile_photo_image;
      ImageView obProfilePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (obProfilePhotoImage == null) {
        break missingId;
      }

      id = R.id.ob_profile_photo_next_button;
      ScoopButton obProfilePhotoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (obProfilePhotoNextButton == null) {
        break missingId;
      }

      id = R.id.ob_profile_title_text;
      TextView obProfileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (obProfileTitleText == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // given view is not a LinearLayout, so bind must receive this layout's root, not one of its
      // children.
      return new ViewProfilePhotoBinding((LinearLayout) rootView, cancelButton,
          obProfileDescriptionText, obProfilePhotoAdded, obProfilePhotoEditOverlay,
          obProfilePhotoEditOverlayText, obProfilePhotoImage, obProfilePhotoNextButton,
          obProfileTitleText);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view rather than a number. If the ID has no resource entry, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
