/*
 * Finds TwoLineToggleListItem's title, subtitle and switch by id and stores them in its fields,
 * and unbind clears them. The single-argument constructor searches the item itself, which works
 * because init inflates the layout before binding.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TwoLineToggleListItem_ViewBinding implements Unbinder {
  private TwoLineToggleListItem target;

  @UiThread
  public TwoLineToggleListItem_ViewBinding(TwoLineToggleListItem target) {
    this(target, target);
  }

  @UiThread
  public TwoLineToggleListItem_ViewBinding(TwoLineToggleListItem target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextview'", TextView.class);
    target.subtitleTextview = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'subtitleTextview'", TextView.class);
    // The toggle must be a SwitchCompat in the layout, or the lookup throws, naming the field.
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoLineToggleListItem target = this.target;
    // A repeated unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.subtitleTextview = null;
    target.toggle = null;
  }
}
