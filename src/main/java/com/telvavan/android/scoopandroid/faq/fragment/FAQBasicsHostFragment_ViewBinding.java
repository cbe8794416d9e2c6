/*
 * Finds the pager and the dot indicator in an inflated layout and stores them in the fragment's
 * fields, then sets those fields back to null on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.DotView;

public class FAQBasicsHostFragment_ViewBinding implements Unbinder {
  private FAQBasicsHostFragment target;

  @UiThread
  public FAQBasicsHostFragment_ViewBinding(FAQBasicsHostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has the wrong type, so the layout must contain both ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.faq_basics_host_view_pager, "field 'viewPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.faq_basics_host_dots_view, "field 'dotView'", DotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQBasicsHostFragment target = this.target;
    // Unbind works once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotView = null;
  }
}
