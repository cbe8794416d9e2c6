/*
 * Fills the list fragment's faqList field from the inflated layout when ButterKnife.bind runs, and
 * clears it on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQListFragment_ViewBinding implements Unbinder {
  private FAQListFragment target;

  @UiThread
  public FAQListFragment_ViewBinding(FAQListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a RecyclerView.
    target.faqList = Utils.findRequiredViewAsType(source, R.id.container_faq_list, "field 'faqList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqList = null;
  }
}
