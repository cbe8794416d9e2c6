/*
 * Connects SecondSeatingTripDetailsFragment's bound fields to views in an inflated layout and
 * routes clicks on the match-us view to onMatchUsClicked. The constructor looks up each required
 * view and throws if one is missing or has another type. unbind clears every field and the click
 * listener and allows only one call.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public class SecondSeatingTripDetailsFragment_ViewBinding implements Unbinder {
  private SecondSeatingTripDetailsFragment target;

  private View matchUsView;

  @UiThread
  public SecondSeatingTripDetailsFragment_ViewBinding(
      final SecondSeatingTripDetailsFragment target, View source) {
    this.target = target;

    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.ss_driver_details_map_container, "field 'mapContainer'", FrameLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.ss_driver_details_header_text, "field 'headerText'", TextView.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.ss_driver_details_dots_layout, "field 'dotsLayout'", ViewPagerDotsLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ss_driver_details_view_pager, "field 'viewPager'", ViewPager.class);
    matchUsView = Utils.findRequiredView(source, R.id.ss_driver_details_match_us, "method 'onMatchUsClicked'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onMatchUsClicked once.
    matchUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMatchUsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingTripDetailsFragment target = this.target;
    // target is nulled below, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.headerText = null;
    target.dotsLayout = null;
    target.viewPager = null;

    // The listener is removed too, because its anonymous class keeps a reference to the fragment.
    matchUsView.setOnClickListener(null);
    matchUsView = null;
  }
}
