/*
 * Binds the team info layout, whose root is a RelativeLayout, to typed fields for its app bar,
 * toolbar, tab strip, search view, edit-mode button and ViewPager2. inflate always inflates
 * without attaching, attaches only when asked, and then hands the root to bind. bind resolves the
 * six children in declaration order. It either returns an instance with every field set or throws,
 * naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentTeamInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnToggleEditMode;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabsTeamDetails;

  @NonNull
  public final Toolbar toolbarTeamDetails;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTeamInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnToggleEditMode,
      @NonNull SearchView searchView, @NonNull TabLayout tabsTeamDetails,
      @NonNull Toolbar toolbarTeamDetails, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnToggleEditMode = btnToggleEditMode;
    this.searchView = searchView;
    this.tabsTeamDetails = tabsTeamDetails;
    this.toolbarTeamDetails = toolbarTeamDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // For example, if only viewPager is missing, the first five lookups succeed, id is left at
    // R.id.viewPager, and control jumps past the return to the exception below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnToggleEditMode;
      MaterialButton btnToggleEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleEditMode == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabsTeamDetails;
      TabLayout tabsTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabsTeamDetails == null) {
        break missingId;
      }

      id = R.id.toolbarTeamDetails;
      Toolbar toolbarTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentTeamInfoBinding((RelativeLayout) rootView, appBarLayout,
          btnToggleEditMode, searchView, tabsTeamDetails, toolbarTeamDetails, viewPager);
    }
    // The message carries the resolved resource name, for example ending in id/viewPager, rather
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
