/*
 * Gives typed access to the eight required views of the notification_collapsed_calendar_event
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each view by id in a fixed order. bind returns a binding only when
 * all eight are present; otherwise it throws, naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Every field is final and set once by the private constructor, so a binding never points at views
 * from two different trees.
 */
public final class NotificationCollapsedCalendarEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstMeetingText;

  @NonNull
  public final TextView firstMeetingTitle;

  /**
   * Held as a RelativeLayout, so the view with this id must be a RelativeLayout or its lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout meetingInProgressLayout;

  @NonNull
  public final TextView meetingInProgressText;

  @NonNull
  public final LinearLayout meetingStartingSoonLayout;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeRemaining;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private NotificationCollapsedCalendarEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstMeetingText, @NonNull TextView firstMeetingTitle,
      @NonNull RelativeLayout meetingInProgressLayout, @NonNull TextView meetingInProgressText,
      @NonNull LinearLayout meetingStartingSoonLayout, @NonNull TextView notificationTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView timeRemaining) {
    this.rootView = rootView;
    this.firstMeetingText = firstMeetingText;
    this.firstMeetingTitle = firstMeetingTitle;
    this.meetingInProgressLayout = meetingInProgressLayout;
    this.meetingInProgressText = meetingInProgressText;
    this.meetingStartingSoonLayout = meetingStartingSoonLayout;
    this.notificationTitle = notificationTitle;
    this.progressBar = progressBar;
    this.timeRemaining = timeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, and attaching happens below, so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.notification_collapsed_calendar_event, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedCalendarEventBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can name it.
    int id;
    // A null lookup breaks out to the throw, so falling through to the return means all eight
    // views were found.
    missingId: {
      id = R.id.firstMeetingText;
      TextView firstMeetingText = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingText == null) {
        break missingId;
      }

      id = R.id.firstMeetingTitle;
      TextView firstMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingInProgressLayout;
      RelativeLayout meetingInProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingInProgressLayout == null) {
        break missingId;
      }

      id = R.id.meetingInProgressText;
      TextView meetingInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (meetingInProgressText == null) {
        break missingId;
      }

      id = R.id.meetingStartingSoonLayout;
      LinearLayout meetingStartingSoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingStartingSoonLayout == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The ProgressBar is found by id like the text views, and it is not checked separately for
      // visibility or state.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new NotificationCollapsedCalendarEventBinding((LinearLayout) rootView,
          firstMeetingText, firstMeetingTitle, meetingInProgressLayout, meetingInProgressText,
          meetingStartingSoonLayout, notificationTitle, progressBar, timeRemaining);
    }
    // For example, if only timeRemaining is absent, id still holds R.id.timeRemaining, and that
    // resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
