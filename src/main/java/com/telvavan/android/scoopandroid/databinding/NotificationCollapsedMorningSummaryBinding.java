/*
 * Binds the two required TextViews of the notification_collapsed_morning_summary layout under a
 * LinearLayout root, through the same inflate-then-bind path and fail-fast lookup as the other
 * bindings.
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

public final class NotificationCollapsedMorningSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstMeetingText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private, so bind is the only caller, after both lookups have succeeded.
   */
  private NotificationCollapsedMorningSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstMeetingText, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.firstMeetingText = firstMeetingText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedMorningSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedMorningSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and attaching is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.notification_collapsed_morning_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedMorningSummaryBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that the exception can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.firstMeetingText;
      TextView firstMeetingText = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingText == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both views are found, so a wrong root type fails
      // with ClassCastException.
      return new NotificationCollapsedMorningSummaryBinding((LinearLayout) rootView,
          firstMeetingText, notificationTitle);
    }
    // If firstMeetingText is missing, notificationTitle is never looked up, and the message names
    // firstMeetingText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
