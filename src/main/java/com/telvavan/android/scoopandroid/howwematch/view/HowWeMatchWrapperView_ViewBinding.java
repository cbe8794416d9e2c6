/*
 * Connects a HowWeMatchWrapperView's pager and dot indicator fields to the children with the
 * matching ids, and clears them on unbind, which may run only once. Both lookups happen when the
 * binding is created. Each fails, naming its field, if its id is absent or has another type.
 */
package com.telvavan.android.scoopandroid.howwematch.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.DotView;

public class HowWeMatchWrapperView_ViewBinding implements Unbinder {
  private HowWeMatchWrapperView target;

  @UiThread
  public HowWeMatchWrapperView_ViewBinding(HowWeMatchWrapperView target) {
    // Uses the target itself as the root to search.
    this(target, target);
  }

  @UiThread
  public HowWeMatchWrapperView_ViewBinding(HowWeMatchWrapperView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dot_view, "field 'dotView'", DotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowWeMatchWrapperView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotView = null;
  }
}
