/*
 * Finds the description TextView in the page layout, stores it in the fragment, and clears it
 * again on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQChooseTimeAsDriverFragment_ViewBinding implements Unbinder {
  private FAQChooseTimeAsDriverFragment target;

  @UiThread
  public FAQChooseTimeAsDriverFragment_ViewBinding(FAQChooseTimeAsDriverFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field in the message, if the id is missing or the view is not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.fragment_faq_choosing_time_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQChooseTimeAsDriverFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
