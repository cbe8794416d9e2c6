/*
 * Binds the second_seating_driver_layout hierarchy to typed final fields: a FrameLayout root
 * holding an error and loading view, a prospects container, a tab strip, a pager and a
 * missing-driver info view. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the five children in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. A built instance only holds these references; it creates no
 * views and keeps no other state.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.secondseating.view.ErrorLoadingView;
import com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView;

public final class SecondSeatingDriverLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorLoadingView errorLoadingView;

  @NonNull
  public final LinearLayout prospectsNormalView;

  @NonNull
  public final TabLayout ssDriverTabs;

  @NonNull
  public final ViewPager ssDriverViewPager;

  @NonNull
  public final SecondSeatingMissingDriverInfoView viewMissingDriverInfo;

  private SecondSeatingDriverLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLoadingView errorLoadingView, @NonNull LinearLayout prospectsNormalView,
      @NonNull TabLayout ssDriverTabs, @NonNull ViewPager ssDriverViewPager,
      @NonNull SecondSeatingMissingDriverInfoView viewMissingDriverInfo) {
    this.rootView = rootView;
    this.errorLoadingView = errorLoadingView;
    this.prospectsNormalView = prospectsNormalView;
    this.ssDriverTabs = ssDriverTabs;
    this.ssDriverViewPager = ssDriverViewPager;
    this.viewMissingDriverInfo = viewMissingDriverInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondSeatingDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to build layout parameters
    // from, so the root's layout attributes may not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSeatingDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and adding the root to it happens separately
    // below. Calling with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.second_seating_driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondSeatingDriverLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first missing view. For example, if
    // ss_driver_tabs is absent, id still holds R.id.ss_driver_tabs when the block is left, so the
    // message names that resource, and the pager and the info view are never looked up.
    missingId: {
      id = R.id.error_loading_view;
      ErrorLoadingView errorLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingView == null) {
        break missingId;
      }

      id = R.id.prospects_normal_view;
      LinearLayout prospectsNormalView = ViewBindings.findChildViewById(rootView, id);
      if (prospectsNormalView == null) {
        break missingId;
      }

      id = R.id.ss_driver_tabs;
      TabLayout ssDriverTabs = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverTabs == null) {
        break missingId;
      }

      id = R.id.ss_driver_view_pager;
      ViewPager ssDriverViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverViewPager == null) {
        break missingId;
      }

      id = R.id.view_missing_driver_info;
      SecondSeatingMissingDriverInfoView viewMissingDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMissingDriverInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SecondSeatingDriverLayoutBinding((FrameLayout) rootView, errorLoadingView,
          prospectsNormalView, ssDriverTabs, ssDriverViewPager, viewMissingDriverInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
