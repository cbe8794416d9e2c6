/*
 * Wraps the analytics event log item layout, exposing its two text views for the event text and
 * its timestamp. The inflate overloads build the layout and defer to bind, which requires both
 * text views to be present under a LinearLayout root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewAnalyticsEventLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analyticsEventLogItemText;

  @NonNull
  public final TextView analyticsEventLogItemTimestamp;

  private ViewAnalyticsEventLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analyticsEventLogItemText,
      @NonNull TextView analyticsEventLogItemTimestamp) {
    this.rootView = rootView;
    this.analyticsEventLogItemText = analyticsEventLogItemText;
    this.analyticsEventLogItemTimestamp = analyticsEventLogItemTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnalyticsEventLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnalyticsEventLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent afterwards only if attachToParent is
    // true, so the returned binding is the same in both cases.
    View root = inflater.inflate(R.layout.view_analytics_event_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalyticsEventLogItemBinding bind(@NonNull View rootView) {
    int id;
    // If the text view is missing, the timestamp view is never searched, and the exception reports
    // the text view's ID.
    missingId: {
      id = R.id.analytics_event_log_item_text;
      TextView analyticsEventLogItemText = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogItemText == null) {
        break missingId;
      }

      id = R.id.analytics_event_log_item_timestamp;
      TextView analyticsEventLogItemTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (analyticsEventLogItemTimestamp == null) {
        break missingId;
      }

      // Both text views are distinct children found by ID, while the root itself is only cast, not
      // looked up.
      return new ViewAnalyticsEventLogItemBinding((LinearLayout) rootView,
          analyticsEventLogItemText, analyticsEventLogItemTimestamp);
    }
    // Builds the resource name from whichever ID the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
