/*
 * Binds the deadlines description label from the inflated layout into the fragment and clears it
 * on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQDeadlinesFragment_ViewBinding implements Unbinder {
  private FAQDeadlinesFragment target;

  @UiThread
  public FAQDeadlinesFragment_ViewBinding(FAQDeadlinesFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the layout lacks this id or the view is not a
    // TextView.
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.faq_deadlines_description_label, "field 'descriptionLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDeadlinesFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionLabel = null;
  }
}
