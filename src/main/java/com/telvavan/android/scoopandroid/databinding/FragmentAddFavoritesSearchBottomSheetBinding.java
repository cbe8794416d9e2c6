/*
 * Binds the fragment_add_favorites_search_bottom_sheet layout, whose root is a RelativeLayout, to
 * eight typed child fields. inflate builds the tree and always routes it through bind. Bind
 * resolves each child by id, stopping at the first absent one, and the private constructor stores
 * what it found. The fields are public and final, so callers read views directly, and getRoot is
 * how the caller obtains the view to show.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentAddFavoritesSearchBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final SearchView favoritesSearchView;

  @NonNull
  public final LinearLayout layoutConfirmButton;

  @NonNull
  public final TextView textViewConfirmSendEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private FragmentAddFavoritesSearchBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnSave,
      @NonNull ImageView closeButton, @NonNull RecyclerView favoritesRecyclerView,
      @NonNull SearchView favoritesSearchView, @NonNull LinearLayout layoutConfirmButton,
      @NonNull TextView textViewConfirmSendEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.favoritesSearchView = favoritesSearchView;
    this.layoutConfirmButton = layoutConfirmButton;
    this.textViewConfirmSendEmail = textViewConfirmSendEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFavoritesSearchBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFavoritesSearchBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_add_favorites_search_bottom_sheet, parent,
        false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFavoritesSearchBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the view that was
      // just missed.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoritesSearchView;
      // The view under this id must be an androidx.appcompat SearchView rather than
      // android.widget.SearchView, or the generic result's cast at this assignment throws
      // ClassCastException.
      SearchView favoritesSearchView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSearchView == null) {
        break missingId;
      }

      id = R.id.layoutConfirmButton;
      LinearLayout layoutConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmButton == null) {
        break missingId;
      }

      id = R.id.textViewConfirmSendEmail;
      TextView textViewConfirmSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmSendEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens last, so a root of another type passes all eight lookups
      // and then throws ClassCastException.
      return new FragmentAddFavoritesSearchBottomSheetBinding((RelativeLayout) rootView, appBarLayout,
          btnSave, closeButton, favoritesRecyclerView, favoritesSearchView, layoutConfirmButton,
          textViewConfirmSendEmail, toolbar);
    }
    // The failure is a NullPointerException that names the resource. For example, if btnSave is
    // absent the message names com.telvavan.android.scoopandroid:id/btnSave. Only the first
    // missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Resources are read only on this failure path, so a successful bind never calls
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
