/*
 * Connects the fragment to its layout through Butter Knife: construction writes the found view
 * into the fragment's field, and unbind nulls both that field and this binder's target, so a
 * second unbind throws.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Binds the favorites screen's container, which holds the favorites list, and clears it again in
 * `unbind`.
 */
public class SettingsCarpoolFavoritesFragment_ViewBinding implements Unbinder {
  private SettingsCarpoolFavoritesFragment target;

  @UiThread
  public SettingsCarpoolFavoritesFragment_ViewBinding(SettingsCarpoolFavoritesFragment target, View source) {
    this.target = target;

    // Throws when the layout has no container view or that view is not a FrameLayout, and names
    // the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsCarpoolFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
