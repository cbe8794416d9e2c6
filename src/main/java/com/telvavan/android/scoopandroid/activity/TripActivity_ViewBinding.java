/*
 * Finds six required views of the trip screen in a root view and assigns them, cast to their field
 * types, to a TripActivity. unbind clears the same six fields once and throws if called again. No
 * click handlers are bound, so there are no listeners to remove.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;

import test.DevConsole;

public class TripActivity_ViewBinding implements Unbinder {
  private TripActivity target;

  @UiThread
  public TripActivity_ViewBinding(TripActivity target) {
    // Uses the window's decor view so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripActivity_ViewBinding(TripActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // missing any of these views fails at bind time.
    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'mainContentContainer'", FrameLayout.class);
    target.bottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.trip_bottom_sheet_container, "field 'bottomSheetContainer'", TripBottomSheetContainer.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", BottomMenu.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.developerConsole = Utils.findRequiredViewAsType(source, R.id.developer_console, "field 'developerConsole'", DevConsole.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContentContainer = null;
    target.bottomSheetContainer = null;
    target.bottomMenu = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.developerConsole = null;
  }
}
