/*
 * Binds the cancellation detail layout: a view pager, a dots indicator and a divider, all beneath
 * a LinearLayout root. inflate creates the tree and bind looks up the three views in turn. bind
 * either returns a binding holding all three or throws naming the first one missing. Callers get
 * the pager and its dots layout from the same binding, so both always come from the same inflated
 * tree.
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
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

public final class ActivityCancellationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerDotsLayout cancellationDetailsDotLayout;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View cancellationDetailsDotsDivider;

  @NonNull
  public final ViewPager cancellationDetailsViewPager;

  private ActivityCancellationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerDotsLayout cancellationDetailsDotLayout,
      @NonNull View cancellationDetailsDotsDivider,
      @NonNull ViewPager cancellationDetailsViewPager) {
    this.rootView = rootView;
    this.cancellationDetailsDotLayout = cancellationDetailsDotLayout;
    this.cancellationDetailsDotsDivider = cancellationDetailsDotsDivider;
    this.cancellationDetailsViewPager = cancellationDetailsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; whoever uses getRoot must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes the root's layout params. The explicit addView
    // below attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is dot layout, then divider, then pager. If both the divider and the pager
      // are missing, the message names only the divider.
      id = R.id.cancellation_details_dot_layout;
      ViewPagerDotsLayout cancellationDetailsDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDetailsDotLayout == null) {
        break missingId;
      }

      id = R.id.cancellation_details_dots_divider;
      View cancellationDetailsDotsDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDetailsDotsDivider == null) {
        break missingId;
      }

      id = R.id.cancellation_details_view_pager;
      ViewPager cancellationDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cancellationDetailsViewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view error.
      return new ActivityCancellationDetailBinding((LinearLayout) rootView,
          cancellationDetailsDotLayout, cancellationDetailsDotsDivider, cancellationDetailsViewPager);
    }
    // Converts the failing int id to its package:type/name resource name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
