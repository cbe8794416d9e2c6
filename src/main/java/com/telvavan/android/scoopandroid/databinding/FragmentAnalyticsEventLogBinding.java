/*
 * Binds the analytics event log layout, a ConstraintLayout root containing a LinearLayout, three
 * TextViews and a RecyclerView. Both inflate overloads produce the view tree and finish in bind.
 * bind looks up the five required children in a fixed order and either returns a binding holding
 * all of them or throws with the name of the first one not found. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentAnalyticsEventLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout analyticsEventLogBar;

  @NonNull
  public final TextView analyticsEventLogBarDone;

  @NonNull
  public final TextView analyticsEventLogBarShare;

  @NonNull
  public final TextView analyticsEventLogBarTitle;

  @NonNull
  public final RecyclerView containerAnalyticsEventLog;

  private FragmentAnalyticsEventLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout analyticsEventLogBar, @NonNull TextView analyticsEventLogBarDone,
      @NonNull TextView analyticsEventLogBarShare, @NonNull TextView analyticsEventLogBarTitle,
      @NonNull RecyclerView containerAnalyticsEventLog) {
    this.rootView = rootView;
    this.analyticsEventLogBar = analyticsEventLogBar;
    this.analyticsEventLogBarDone = analyticsEventLogBarDone;
    this.analyticsEventLogBarShare = analyticsEventLogBarShare;
    this.analyticsEventLogBarTitle = analyticsEventLogBarTitle;
    this.containerAnalyticsEventLog = containerAnalyticsEventLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsEventLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsEventLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_analytics_event_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsEventLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, so when several children are absent only the first is
      // reported: with both the done and title views missing, id still holds
      // R.id.analytics_event_log_bar_done when the block is left.
      id = R.id.analytics_event_log_bar;
      LinearLayout analyticsEventLogBar = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogBar == null) {
        break missingId;
      }

      id = R.id.analytics_event_log_bar_done;
      TextView analyticsEventLogBarDone = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogBarDone == null) {
        break missingId;
      }

      id = R.id.analytics_event_log_bar_share;
      TextView analyticsEventLogBarShare = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogBarShare == null) {
        break missingId;
      }

      id = R.id.analytics_event_log_bar_title;
      TextView analyticsEventLogBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogBarTitle == null) {
        break missingId;
      }

      id = R.id.container_analytics_event_log;
      RecyclerView containerAnalyticsEventLog = ViewBindings.findChildViewById(rootView, id);
      if (containerAnalyticsEventLog == null) {
        break missingId;
      }

      return new FragmentAnalyticsEventLogBinding((ConstraintLayout) rootView,
          analyticsEventLogBar, analyticsEventLogBarDone, analyticsEventLogBarShare,
          analyticsEventLogBarTitle, containerAnalyticsEventLog);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
