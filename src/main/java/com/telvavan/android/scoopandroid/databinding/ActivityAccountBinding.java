/*
 * Binds the activity_account layout, a CoordinatorLayout root holding a BottomMenu, a fragment
 * container and a toolbar. bind checks the three children in that order and stops at the first
 * missing one, so its error names only that ID even if later ones are also absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomMenu bottomMenu;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only after all three lookups have succeeded.
   */
  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomMenu bottomMenu, @NonNull FragmentContainerView containerFragment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout root held since bind; this is the view to display.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without attaching it, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      id = R.id.bottom_menu;
      // BottomMenu is a custom view that is still found by ID; the assignment fails with
      // ClassCastException if the view under that ID has another class.
      BottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FragmentContainerView containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountBinding((CoordinatorLayout) rootView, bottomMenu,
          containerFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
