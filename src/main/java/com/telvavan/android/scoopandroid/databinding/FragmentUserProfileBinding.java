/*
 * Holds typed references to the views of the fragment_user_profile layout. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up six required children by id and
 * builds the binding only when all are present. Otherwise it throws naming the first absent id, so
 * every field of a returned instance is set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final UserImageLayout imgUserProfile;

  @NonNull
  public final Toolbar toolbarProfile;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnEditProfile,
      @NonNull MaterialButton btnFavorite, @NonNull UserImageLayout imgUserProfile,
      @NonNull Toolbar toolbarProfile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEditProfile = btnEditProfile;
    this.btnFavorite = btnFavorite;
    this.imgUserProfile = imgUserProfile;
    this.toolbarProfile = toolbarProfile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds layout params from parent without attaching; the root is added manually when
   * attachToParent is true, which throws if parent is null.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported. For example, if toolbarProfile and txtName are
   * both missing, toolbarProfile is named because it is checked first.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      UserImageLayout imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.toolbarProfile;
      Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even when all six children were found.
      return new FragmentUserProfileBinding((LinearLayout) rootView, appBarLayout, btnEditProfile,
          btnFavorite, imgUserProfile, toolbarProfile, txtName);
    }
    // id still holds the id of the failed lookup, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
