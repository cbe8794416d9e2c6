/*
 * Inflates the activity_now layout and binds six children of its RelativeLayout root: the bottom
 * menu, two fragment containers, the developer console, the drawer and the toolbar. bind looks
 * each one up by id in a fixed order and builds the binding only when all six are found. The first
 * one absent aborts with a NullPointerException naming its id. The private constructor runs only
 * after every check passes, so the public fields are never null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;

import test.DevConsole;

public final class ActivityNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomMenu bottomMenu;

  @NonNull
  public final FragmentContainerView containerCheckIn;

  @NonNull
  public final DevConsole developerConsole;

  /**
   * Found as a descendant of the root rather than being the root, so drawerLayout and getRoot()
   * are different views.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNowBinding(@NonNull RelativeLayout rootView, @NonNull BottomMenu bottomMenu,
      @NonNull FragmentContainerView containerCheckIn, @NonNull DevConsole developerConsole,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.containerCheckIn = containerCheckIn;
    this.developerConsole = developerConsole;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout root instead of parent; attaching
    // afterwards with addView still lets bind receive that root.
    View root = inflater.inflate(R.layout.activity_now, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNowBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed, and the message below reports it.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so if both bottom_menu and toolbar
      // are missing, only bottom_menu is named.
      id = R.id.bottom_menu;
      BottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.container_check_in;
      FragmentContainerView containerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckIn == null) {
        break missingId;
      }

      id = R.id.developer_console;
      DevConsole developerConsole = ViewBindings.findChildViewById(rootView, id);
      if (developerConsole == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      // The layout root must be a RelativeLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActivityNowBinding((RelativeLayout) rootView, bottomMenu, containerCheckIn,
          developerConsole, drawerLayout, navHostFragment, toolbar);
    }
    // getResourceName returns the "package:type/entry" form, e.g. "<package>:id/drawer_layout"
    // when the drawer is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
