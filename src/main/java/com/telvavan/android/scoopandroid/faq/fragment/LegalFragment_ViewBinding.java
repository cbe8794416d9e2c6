/*
 * Binds LegalFragment's list view. The constructor stores the RecyclerView with id
 * container_faq_list in faqLegalList and throws if that view is absent or of another type; unbind
 * clears it.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  @UiThread
  public LegalFragment_ViewBinding(LegalFragment target, View source) {
    this.target = target;

    target.faqLegalList = Utils.findRequiredViewAsType(source, R.id.container_faq_list, "field 'faqLegalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqLegalList = null;
  }
}
