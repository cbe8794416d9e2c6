/*
 * Binds the matched driver layout to final fields. Its LinearLayout root holds a new-to-carpooling
 * view, a ViewPager for driver info and a dots layout. inflate inflates the layout and calls bind,
 * which looks up the three children by id in order. bind throws for the first one missing, so a
 * built binding always holds all three.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.NewToCarpoolingView;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public final class MatchedDriverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewToCarpoolingView newToCarpoolingView;

  @NonNull
  public final ViewPagerDotsLayout viewPagerDotsLayout;

  /**
   * An androidx ViewPager; bind takes whatever view has this id, so that view must be of this
   * class.
   */
  @NonNull
  public final ViewPager viewPagerDriverInfo;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private MatchedDriverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewToCarpoolingView newToCarpoolingView,
      @NonNull ViewPagerDotsLayout viewPagerDotsLayout, @NonNull ViewPager viewPagerDriverInfo) {
    this.rootView = rootView;
    this.newToCarpoolingView = newToCarpoolingView;
    this.viewPagerDotsLayout = viewPagerDotsLayout;
    this.viewPagerDriverInfo = viewPagerDriverInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.matched_driver_layout, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedDriverLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup. For example, a missing view_pager_driver_info leaves
    // id set to R.id.view_pager_driver_info after two successful lookups.
    missingId: {
      id = R.id.new_to_carpooling_view;
      NewToCarpoolingView newToCarpoolingView = ViewBindings.findChildViewById(rootView, id);
      if (newToCarpoolingView == null) {
        break missingId;
      }

      id = R.id.view_pager_dots_layout;
      ViewPagerDotsLayout viewPagerDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDotsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_driver_info;
      ViewPager viewPagerDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDriverInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MatchedDriverLayoutBinding((LinearLayout) rootView, newToCarpoolingView,
          viewPagerDotsLayout, viewPagerDriverInfo);
    }
    // Builds the message from the resource name of the last id tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
