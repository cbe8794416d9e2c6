/*
 * Binds view_how_we_match_wrapper, a LinearLayout root holding a DotView and a ViewPager, into
 * typed fields. bind looks up dot_view and then view_pager, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout detached and then call bind.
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
import com.telvavan.android.scoopandroid.widget.view.DotView;

public final class ViewHowWeMatchWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; reached only from bind once both children are found.
   */
  private ViewHowWeMatchWrapperBinding(@NonNull LinearLayout rootView, @NonNull DotView dotView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHowWeMatchWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dot_view;
      DotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewHowWeMatchWrapperBinding((LinearLayout) rootView, dotView, viewPager);
    }
    // id still holds whichever lookup failed; for example, a missing view_pager after a found
    // dot_view reports view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHowWeMatchWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowWeMatchWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind; parent, if given, only supplies layout
    // params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.view_how_we_match_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
