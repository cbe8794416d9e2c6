/*
 * Holds typed references to the views of the fragment_favorite_info layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up six required child views by ID and constructs the binding only if every one
 * of them is present. A missing view ends bind with a NullPointerException naming the first absent
 * ID, so a layout edit that drops or renames one of these IDs fails at binding time. The fields
 * are final, so a binding always refers to the views of the one tree it was built from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentFavoriteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddFavoritesEmptyState;

  @NonNull
  public final LinearLayout layoutNoFavorites;

  @NonNull
  public final TabLayout tabsTeamDetails;

  @NonNull
  public final Toolbar toolbarFavoritesDetails;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private FragmentFavoriteInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddFavoritesEmptyState,
      @NonNull LinearLayout layoutNoFavorites, @NonNull TabLayout tabsTeamDetails,
      @NonNull Toolbar toolbarFavoritesDetails, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddFavoritesEmptyState = btnAddFavoritesEmptyState;
    this.layoutNoFavorites = layoutNoFavorites;
    this.tabsTeamDetails = tabsTeamDetails;
    this.toolbarFavoritesDetails = toolbarFavoritesDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but passes parent so the root's layout params are built for that
    // container. Attaching is done separately below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this block, id names
    // exactly the missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddFavoritesEmptyState;
      MaterialButton btnAddFavoritesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoritesEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutNoFavorites;
      LinearLayout layoutNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFavorites == null) {
        break missingId;
      }

      id = R.id.tabsTeamDetails;
      TabLayout tabsTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabsTeamDetails == null) {
        break missingId;
      }

      id = R.id.toolbarFavoritesDetails;
      Toolbar toolbarFavoritesDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavoritesDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentFavoriteInfoBinding((RelativeLayout) rootView, appBarLayout,
          btnAddFavoritesEmptyState, layoutNoFavorites, tabsTeamDetails, toolbarFavoritesDetails,
          viewPager);
    }
    // Example: if the layout lacks tabsTeamDetails, the break after that check leaves id at
    // R.id.tabsTeamDetails. The message then ends with its resource name, of the form
    // package:id/tabsTeamDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
