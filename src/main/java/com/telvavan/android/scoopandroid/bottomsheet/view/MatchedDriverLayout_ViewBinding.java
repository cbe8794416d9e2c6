/*
 * Binds the section header text, driver info pager, dots indicator and new-to-carpooling view of a
 * MatchedDriverLayout by resource id, and releases them on unbind. The fields are usable only once
 * the constructor has run, and unbind may be called once.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public class MatchedDriverLayout_ViewBinding implements Unbinder {
  private MatchedDriverLayout target;

  @UiThread
  public MatchedDriverLayout_ViewBinding(MatchedDriverLayout target) {
    // Searches the layout's own view tree, which its constructors inflate before binding.
    this(target, target);
  }

  @UiThread
  public MatchedDriverLayout_ViewBinding(MatchedDriverLayout target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the found view has another type.
    target.sectionHeaderTextView = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'sectionHeaderTextView'", TextView.class);
    target.driverInfoViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_driver_info, "field 'driverInfoViewPager'", ViewPager.class);
    target.viewPagerDotsLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_dots_layout, "field 'viewPagerDotsLayout'", ViewPagerDotsLayout.class);
    target.newToCarpoolingView = Utils.findRequiredViewAsType(source, R.id.new_to_carpooling_view, "field 'newToCarpoolingView'", NewToCarpoolingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedDriverLayout target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderTextView = null;
    target.driverInfoViewPager = null;
    target.viewPagerDotsLayout = null;
    target.newToCarpoolingView = null;
  }
}
