/*
 * Butter Knife binding for BottomMenuDialog: the constructor fills bottomMenuItems from the given
 * view tree, and unbind clears it.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BottomMenuDialog_ViewBinding implements Unbinder {
  private BottomMenuDialog target;

  @UiThread
  public BottomMenuDialog_ViewBinding(BottomMenuDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView.
    target.bottomMenuItems = Utils.findRequiredViewAsType(source, R.id.list_bottom_menu_items, "field 'bottomMenuItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialog target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomMenuItems = null;
  }
}
