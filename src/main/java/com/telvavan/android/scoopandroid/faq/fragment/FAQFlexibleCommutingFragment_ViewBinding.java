/*
 * Sets the flexible-commuting fragment's image field from the inflated view when ButterKnife.bind
 * runs, and clears it on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQFlexibleCommutingFragment_ViewBinding implements Unbinder {
  private FAQFlexibleCommutingFragment target;

  @UiThread
  public FAQFlexibleCommutingFragment_ViewBinding(FAQFlexibleCommutingFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.faq_basics_flexible_commuting_icon, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFlexibleCommutingFragment target = this.target;
    // Unbinding twice throws; the local copy lets the field be nulled after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
