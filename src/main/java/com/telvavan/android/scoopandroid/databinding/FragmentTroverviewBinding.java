/*
 * Wraps R.layout.fragment_troverview for typed access. inflate builds the tree from the layout and
 * hands its root to bind, and bind on its own can also wrap a tree built elsewhere. bind checks
 * listView, swipeContainer, the company banner, the timeline container and the scroll view in that
 * order, and stops at the first one missing. Only the private constructor creates instances, and
 * only bind calls it, so a binding never exists with a missing view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.CompanyBanner;

/**
 * Holds the LinearLayout root of R.layout.fragment_troverview and five required descendants. All
 * are non-null after bind.
 */
public final class FragmentTroverviewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CompanyBanner trTimelineCompanyBanner;

  @NonNull
  public final FrameLayout trTimelineContainer;

  @NonNull
  public final ScrollView trTimelineScrollView;

  /**
   * Reached only from bind after all five lookups succeed; every field is final.
   */
  private FragmentTroverviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull CompanyBanner trTimelineCompanyBanner, @NonNull FrameLayout trTimelineContainer,
      @NonNull ScrollView trTimelineScrollView) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeContainer = swipeContainer;
    this.trTimelineCompanyBanner = trTimelineCompanyBanner;
    this.trTimelineContainer = trTimelineContainer;
    this.trTimelineScrollView = trTimelineScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give back an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens on the next lines, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_troverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // On a failed lookup, the break leaves id at the failed constant. For example, if listView is
    // found but swipeContainer is not, the throw reports R.id.swipeContainer and none of the later
    // three ids are checked.
    missingId: {
      id = R.id.listView;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tr_timeline_company_banner;
      CompanyBanner trTimelineCompanyBanner = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineCompanyBanner == null) {
        break missingId;
      }

      id = R.id.tr_timeline_container;
      FrameLayout trTimelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineContainer == null) {
        break missingId;
      }

      id = R.id.tr_timeline_scroll_view;
      ScrollView trTimelineScrollView = ViewBindings.findChildViewById(rootView, id);
      if (trTimelineScrollView == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentTroverviewBinding((LinearLayout) rootView, listView, swipeContainer,
          trTimelineCompanyBanner, trTimelineContainer, trTimelineScrollView);
    }
    // Converts the id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
