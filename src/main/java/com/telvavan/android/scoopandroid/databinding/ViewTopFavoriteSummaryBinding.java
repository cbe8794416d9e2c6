/*
 * Binds the view_top_favorite_summary layout: a LinearLayout root with two ScoopButtons, an
 * ImageView, a UserImageLayout, a ConstraintLayout, two TextViews and a plain View, all exposed as
 * final fields. The inflate overloads create the root and hand it to bind. bind resolves the eight
 * children in a fixed order and constructs the object only once every lookup is non-null. The
 * first id that cannot be found ends the sequence with a NullPointerException naming it, and the
 * remaining lookups do not run.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

/**
 * getRoot returns the LinearLayout cast from the view passed to bind.
 */
public final class ViewTopFavoriteSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnTopFavoriteActions;

  @NonNull
  public final ScoopButton btnTopFavoriteAdd;

  @NonNull
  public final ImageView imgTopFavoriteAdd;

  @NonNull
  public final UserImageLayout imgTopFavoriteProfilePhoto;

  @NonNull
  public final ConstraintLayout layoutTopFavoritesPhoto;

  @NonNull
  public final TextView txtTopFavoriteName;

  @NonNull
  public final TextView txtTopFavoriteStatus;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewTopFavoritePhotoGrayer;

  /**
   * Private, so bind, which calls it only after all eight lookups succeed, is the only way to
   * create an instance.
   */
  private ViewTopFavoriteSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnTopFavoriteActions, @NonNull ScoopButton btnTopFavoriteAdd,
      @NonNull ImageView imgTopFavoriteAdd, @NonNull UserImageLayout imgTopFavoriteProfilePhoto,
      @NonNull ConstraintLayout layoutTopFavoritesPhoto, @NonNull TextView txtTopFavoriteName,
      @NonNull TextView txtTopFavoriteStatus, @NonNull View viewTopFavoritePhotoGrayer) {
    this.rootView = rootView;
    this.btnTopFavoriteActions = btnTopFavoriteActions;
    this.btnTopFavoriteAdd = btnTopFavoriteAdd;
    this.imgTopFavoriteAdd = imgTopFavoriteAdd;
    this.imgTopFavoriteProfilePhoto = imgTopFavoriteProfilePhoto;
    this.layoutTopFavoritesPhoto = layoutTopFavoritesPhoto;
    this.txtTopFavoriteName = txtTopFavoriteName;
    this.txtTopFavoriteStatus = txtTopFavoriteStatus;
    this.viewTopFavoritePhotoGrayer = viewTopFavoritePhotoGrayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopFavoriteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopFavoriteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false and returns the layout's own root; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_top_favorite_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopFavoriteSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, so the throw below can
    // report it.
    missingId: {
      id = R.id.btn_top_favorite_actions;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // ScoopButton throws ClassCastException.
      ScoopButton btnTopFavoriteActions = ViewBindings.findChildViewById(rootView, id);
      if (btnTopFavoriteActions == null) {
        break missingId;
      }

      id = R.id.btn_top_favorite_add;
      ScoopButton btnTopFavoriteAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTopFavoriteAdd == null) {
        break missingId;
      }

      id = R.id.img_top_favorite_add;
      ImageView imgTopFavoriteAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFavoriteAdd == null) {
        break missingId;
      }

      id = R.id.img_top_favorite_profile_photo;
      // The result is cast to UserImageLayout here, so this id must belong to a view of that
      // class.
      UserImageLayout imgTopFavoriteProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFavoriteProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layout_top_favorites_photo;
      // The result is cast to ConstraintLayout here; a view of another class under this id throws
      // ClassCastException.
      ConstraintLayout layoutTopFavoritesPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFavoritesPhoto == null) {
        break missingId;
      }

      id = R.id.txt_top_favorite_name;
      TextView txtTopFavoriteName = ViewBindings.findChildViewById(rootView, id);
      if (txtTopFavoriteName == null) {
        break missingId;
      }

      id = R.id.txt_top_favorite_status;
      TextView txtTopFavoriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTopFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.view_top_favorite_photo_grayer;
      View viewTopFavoritePhotoGrayer = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFavoritePhotoGrayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ViewTopFavoriteSummaryBinding((LinearLayout) rootView, btnTopFavoriteActions,
          btnTopFavoriteAdd, imgTopFavoriteAdd, imgTopFavoriteProfilePhoto, layoutTopFavoritesPhoto,
          txtTopFavoriteName, txtTopFavoriteStatus, viewTopFavoritePhotoGrayer);
    }
    // Example: if the first seven views are found but view_top_favorite_photo_grayer is not, id
    // equals R.id.view_top_favorite_photo_grayer, so the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
