/*
 * Fills the host fragment's viewPager and dotView fields from the inflated layout when
 * ButterKnife.bind runs, and clears both on unbind.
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

public class FAQHowWeMakeCarpoolsHostFragment_ViewBinding implements Unbinder {
  private FAQHowWeMakeCarpoolsHostFragment target;

  @UiThread
  public FAQHowWeMakeCarpoolsHostFragment_ViewBinding(FAQHowWeMakeCarpoolsHostFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails while the view is being created.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.faq_how_we_make_carpools_host_view_pager, "field 'viewPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.faq_how_we_make_carpools_host_dots_view, "field 'dotView'", DotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQHowWeMakeCarpoolsHostFragment target = this.target;
    // A second unbind throws; both fields are nulled so the fragment stops holding the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotView = null;
  }
}
