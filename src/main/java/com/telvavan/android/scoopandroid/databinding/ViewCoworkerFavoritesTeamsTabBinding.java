/*
 * Binds the coworker favorites tab layout to seven typed children under a LinearLayout root. The
 * children are an add button, a label, an error container, a header, a no-favorites container, a
 * RecyclerView and a details text view. The inflate overloads create the tree from
 * R.layout.view_coworker_favorites_teams_tab and delegate to bind. bind checks the children in
 * declaration order and stops at the first absent one. The binding holds no state beyond these
 * final references: filling the list, showing the empty or error containers, and wiring clicks are
 * all left to the code that uses it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewCoworkerFavoritesTeamsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddFavorites;

  @NonNull
  public final TextView labelFavorites;

  /**
   * bind only checks that this container exists; it does not look inside it or require any child
   * views.
   */
  @NonNull
  public final FrameLayout layoutErrorContainer;

  @NonNull
  public final RelativeLayout layoutFavoritesHeader;

  @NonNull
  public final LinearLayout layoutNoFavorites;

  /**
   * bind only locates the list; no adapter is attached here, so rows appear only after the caller
   * sets one.
   */
  @NonNull
  public final RecyclerView recyclerViewFavorites;

  @NonNull
  public final TextView viewDetailsFavorites;

  private ViewCoworkerFavoritesTeamsTabBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddFavorites, @NonNull TextView labelFavorites,
      @NonNull FrameLayout layoutErrorContainer,
      @NonNull RelativeLayout layoutFavoritesHeader, @NonNull LinearLayout layoutNoFavorites,
      @NonNull RecyclerView recyclerViewFavorites, @NonNull TextView viewDetailsFavorites) {
    this.rootView = rootView;
    this.btnAddFavorites = btnAddFavorites;
    this.labelFavorites = labelFavorites;
    this.layoutErrorContainer = layoutErrorContainer;
    this.layoutFavoritesHeader = layoutFavoritesHeader;
    this.layoutNoFavorites = layoutNoFavorites;
    this.recyclerViewFavorites = recyclerViewFavorites;
    this.viewDetailsFavorites = viewDetailsFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkerFavoritesTeamsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkerFavoritesTeamsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the parent only shapes layout parameters;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_coworker_favorites_teams_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkerFavoritesTeamsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from btnAddFavorites to viewDetailsFavorites. If both layoutNoFavorites and
      // recyclerViewFavorites are absent, only layoutNoFavorites is reported.
      id = R.id.btnAddFavorites;
      MaterialButton btnAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorites == null) {
        break missingId;
      }

      id = R.id.labelFavorites;
      TextView labelFavorites = ViewBindings.findChildViewById(rootView, id);
      if (labelFavorites == null) {
        break missingId;
      }

      id = R.id.layoutErrorContainer;
      FrameLayout layoutErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorContainer == null) {
        break missingId;
      }

      id = R.id.layoutFavoritesHeader;
      RelativeLayout layoutFavoritesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoritesHeader == null) {
        break missingId;
      }

      id = R.id.layoutNoFavorites;
      LinearLayout layoutNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorites == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavorites;
      RecyclerView recyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorites == null) {
        break missingId;
      }

      id = R.id.viewDetailsFavorites;
      TextView viewDetailsFavorites = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsFavorites == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ViewCoworkerFavoritesTeamsTabBinding((LinearLayout) rootView, btnAddFavorites,
          labelFavorites, layoutErrorContainer, layoutFavoritesHeader, layoutNoFavorites,
          recyclerViewFavorites, viewDetailsFavorites);
    }
    // id still holds the value set before the failing lookup, so the message names that view's
    // "package:id/entry" resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
