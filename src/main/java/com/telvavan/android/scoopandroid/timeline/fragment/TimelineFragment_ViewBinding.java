/*
 * Looks up five layout views inside a source view and stores them in the fragment's fields, then
 * clears those fields again on unbind so the fragment stops holding the views.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.CompanyBanner;

public class TimelineFragment_ViewBinding implements Unbinder {
  private TimelineFragment target;

  @UiThread
  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required-view helper, which fails with an error naming the
    // quoted field if the id is missing or the view has another type.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.tr_timeline_container, "field 'containerLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.tr_timeline_scroll_view, "field 'scrollView'", ScrollView.class);
    target.companyBanner = Utils.findRequiredViewAsType(source, R.id.tr_timeline_company_banner, "field 'companyBanner'", CompanyBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.listView = null;
    target.containerLayout = null;
    target.scrollView = null;
    target.companyBanner = null;
  }
}
