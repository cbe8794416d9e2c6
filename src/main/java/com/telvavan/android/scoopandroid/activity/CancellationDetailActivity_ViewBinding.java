/*
 * Looks up the activity's three annotated views by id and assigns them to its fields, failing with
 * a named-field message if any view is missing. unbind clears those fields and may run only once.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public class CancellationDetailActivity_ViewBinding implements Unbinder {
  private CancellationDetailActivity target;

  @UiThread
  public CancellationDetailActivity_ViewBinding(CancellationDetailActivity target) {
    // With no root view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationDetailActivity_ViewBinding(CancellationDetailActivity target, View source) {
    this.target = target;

    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.cancellation_details_dot_layout, "field 'dotsLayout'", ViewPagerDotsLayout.class);
    target.dotsDivider = Utils.findRequiredView(source, R.id.cancellation_details_dots_divider, "field 'dotsDivider'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cancellation_details_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationDetailActivity target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotsLayout = null;
    target.dotsDivider = null;
    target.viewPager = null;
  }
}
