/*
 * Gives typed access to the view_favorites_list_loaded layout: a LinearLayout root holding two
 * RecyclerViews, two header views, an invite cell, a SwipeRefreshLayout and two description
 * TextViews. The inflate overloads build the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if all eight are found. A missing child
 * ends the lookup at once with a NullPointerException naming that id, so an instance never holds a
 * null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.community.view.CommunityListInviteFavoriteCell;
import com.telvavan.android.scoopandroid.widget.view.ScoopListItemHeaderView;

public final class ViewFavoritesListLoadedBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it so callers can add it to a
   * parent or show it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView communityListFavoritesList;

  @NonNull
  public final RecyclerView communityListTopFavoritesList;

  @NonNull
  public final ScoopListItemHeaderView headerFavorites;

  @NonNull
  public final ScoopListItemHeaderView headerTopFavorites;

  @NonNull
  public final CommunityListInviteFavoriteCell inviteCellFavorite;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavoritesList;

  @NonNull
  public final TextView txtFavoritesDescription;

  @NonNull
  public final TextView txtTopFavoritesDescription;

  private ViewFavoritesListLoadedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView communityListFavoritesList,
      @NonNull RecyclerView communityListTopFavoritesList,
      @NonNull ScoopListItemHeaderView headerFavorites,
      @NonNull ScoopListItemHeaderView headerTopFavorites,
      @NonNull CommunityListInviteFavoriteCell inviteCellFavorite,
      @NonNull SwipeRefreshLayout swipeRefreshFavoritesList,
      @NonNull TextView txtFavoritesDescription, @NonNull TextView txtTopFavoritesDescription) {
    this.rootView = rootView;
    this.communityListFavoritesList = communityListFavoritesList;
    this.communityListTopFavoritesList = communityListTopFavoritesList;
    this.headerFavorites = headerFavorites;
    this.headerTopFavorites = headerTopFavorites;
    this.inviteCellFavorite = inviteCellFavorite;
    this.swipeRefreshFavoritesList = swipeRefreshFavoritesList;
    this.txtFavoritesDescription = txtFavoritesDescription;
    this.txtTopFavoritesDescription = txtTopFavoritesDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoritesListLoadedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in field order. For example, if both lists are found but header_favorites is not,
    // the break leaves id set to R.id.header_favorites and the later children are never looked up.
    missingId: {
      id = R.id.community_list_favorites_list;
      RecyclerView communityListFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (communityListFavoritesList == null) {
        break missingId;
      }

      id = R.id.community_list_top_favorites_list;
      RecyclerView communityListTopFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (communityListTopFavoritesList == null) {
        break missingId;
      }

      id = R.id.header_favorites;
      ScoopListItemHeaderView headerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (headerFavorites == null) {
        break missingId;
      }

      id = R.id.header_top_favorites;
      ScoopListItemHeaderView headerTopFavorites = ViewBindings.findChildViewById(rootView, id);
      if (headerTopFavorites == null) {
        break missingId;
      }

      id = R.id.invite_cell_favorite;
      CommunityListInviteFavoriteCell inviteCellFavorite = ViewBindings.findChildViewById(rootView, id);
      if (inviteCellFavorite == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_favorites_list;
      SwipeRefreshLayout swipeRefreshFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshFavoritesList == null) {
        break missingId;
      }

      id = R.id.txt_favorites_description;
      TextView txtFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoritesDescription == null) {
        break missingId;
      }

      id = R.id.txt_top_favorites_description;
      TextView txtTopFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtTopFavoritesDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ViewFavoritesListLoadedBinding((LinearLayout) rootView,
          communityListFavoritesList, communityListTopFavoritesList, headerFavorites,
          headerTopFavorites, inviteCellFavorite, swipeRefreshFavoritesList,
          txtFavoritesDescription, txtTopFavoritesDescription);
    }
    // getResourceName gives the "package:type/entry" form of the failing id, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFavoritesListLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoritesListLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: the inflater then returns the layout root, not parent, which is what bind
    // needs; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.view_favorites_list_loaded, parent, false);
    // A true flag with a null parent fails at addView, so callers that want the view attached must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
