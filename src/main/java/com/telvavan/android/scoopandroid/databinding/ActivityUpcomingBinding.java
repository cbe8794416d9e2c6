/*
 * Inflates the activity_upcoming layout and binds four children of its RelativeLayout root: the
 * bottom menu, the check-in container, the nav host container and the toolbar. bind resolves them
 * in a fixed order. It either builds the binding with all four or throws a NullPointerException
 * naming the first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;

public final class ActivityUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomMenu bottomMenu;

  /**
   * Typed FrameLayout, unlike the FragmentContainerView bound under the same id in
   * ActivityNowBinding, so only FrameLayout members are reachable through this field.
   */
  @NonNull
  public final FrameLayout containerCheckIn;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomMenu bottomMenu, @NonNull FrameLayout containerCheckIn,
      @NonNull FragmentContainerView navHostFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.containerCheckIn = containerCheckIn;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_upcoming, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.bottom_menu;
      BottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.container_check_in;
      FrameLayout containerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckIn == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityUpcomingBinding((RelativeLayout) rootView, bottomMenu, containerCheckIn,
          navHostFragment, toolbar);
    }
    // For example, if container_check_in is absent, the message is "Missing required view with ID:
    // <package>:id/container_check_in", and nav_host_fragment and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
