/*
 * Connects the views of the cancellation menu layout to the fields of CancellationMenuFragment,
 * and clears those fields again on unbind.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationMenuFragment_ViewBinding implements Unbinder {
  private CancellationMenuFragment target;

  @UiThread
  public CancellationMenuFragment_ViewBinding(CancellationMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout that lacks any of these five views fails here.
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.layout_cancellation_menu_items, "field 'itemsLayout'", RecyclerView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.layout_cancellation_menu_description, "field 'txtDescription'", TextView.class);
    target.secondaryToolbar = Utils.findRequiredViewAsType(source, R.id.secondary_toolbar, "field 'secondaryToolbar'", Toolbar.class);
    target.secondaryToolbarTitle = Utils.findRequiredViewAsType(source, R.id.secondary_toolbar_title, "field 'secondaryToolbarTitle'", TextView.class);
    target.secondaryToolbarClose = Utils.findRequiredViewAsType(source, R.id.secondary_toolbar_close, "field 'secondaryToolbarClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationMenuFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.itemsLayout = null;
    target.txtDescription = null;
    target.secondaryToolbar = null;
    target.secondaryToolbarTitle = null;
    target.secondaryToolbarClose = null;
  }
}
