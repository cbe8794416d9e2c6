/*
 * Exposes the teams overview layout, whose root is a LinearLayout, through typed fields for its
 * app bar, toolbar, swipe-to-refresh container, scroll view, teams and error containers, and an
 * included favorites section. Both inflate methods end in bind, which resolves the seven children
 * in a fixed order. The included favorites view is looked up as a plain View and wrapped by
 * ViewCoworkerFavoritesTeamsTabBinding.bind, so that field holds a nested binding. Any absent
 * child stops the process with an exception naming its id, so an instance always has all fields
 * set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telvavan.android.scoopandroid.R;

public final class FragmentTeamsOverviewBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding, so the favorites section's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ViewCoworkerFavoritesTeamsTabBinding layoutFavorites;

  @NonNull
  public final NestedScrollView scrollViewTeams;

  /**
   * Typed as SwipeRefreshLayout, so callers can use its refresh API directly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final FrameLayout teamErrorContainer;

  @NonNull
  public final LinearLayout teamsContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentTeamsOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ViewCoworkerFavoritesTeamsTabBinding layoutFavorites,
      @NonNull NestedScrollView scrollViewTeams, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull FrameLayout teamErrorContainer, @NonNull LinearLayout teamsContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutFavorites = layoutFavorites;
    this.scrollViewTeams = scrollViewTeams;
    this.swipeContainer = swipeContainer;
    this.teamErrorContainer = teamErrorContainer;
    this.teamsContainer = teamsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated LinearLayout that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_teams_overview, parent, false);
    // Needs a non-null parent in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsOverviewBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Order matters for error reporting: if both appBarLayout and toolbar are missing, only
    // appBarLayout is named, because the first break ends the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutFavorites;
      // Kept as a plain View because the next step wraps it in the nested binding.
      View layoutFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavorites == null) {
        break missingId;
      }
      // If this nested bind throws, the four lookups that follow never run.
      ViewCoworkerFavoritesTeamsTabBinding binding__layoutFavorites = ViewCoworkerFavoritesTeamsTabBinding.bind(layoutFavorites);

      id = R.id.scrollViewTeams;
      NestedScrollView scrollViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTeams == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The id uses snake case, so a missing container is reported as team_error_container even
      // though the field is teamErrorContainer.
      id = R.id.team_error_container;
      FrameLayout teamErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamErrorContainer == null) {
        break missingId;
      }

      id = R.id.teamsContainer;
      LinearLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the nested favorites binding is passed in place of
      // the included view.
      return new FragmentTeamsOverviewBinding((LinearLayout) rootView, appBarLayout,
          binding__layoutFavorites, scrollViewTeams, swipeContainer, teamErrorContainer,
          teamsContainer, toolbar);
    }
    // The exception message ends with the entry name of the id that failed, for example id/toolbar
    // when only the last lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
