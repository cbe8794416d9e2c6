/*
 * Holds typed references to the views of the notification_expanded_calendar_event layout, so
 * callers can reach each one without doing their own id lookups. Callers get an instance in one of
 * two ways: inflate builds the layout and hands its root to bind, or bind is called directly on a
 * view tree that already exists. bind resolves all twenty-four child ids in a fixed order and
 * stops at the first one it cannot find. Because of that, an instance is only ever built with
 * every field filled. The root must be a LinearLayout, and every field is final and set once in
 * the private constructor.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class NotificationExpandedCalendarEventBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child view that bind found under the id of the same name. None of
   * them is null once a binding exists.
   */
  @NonNull
  public final LinearLayout attendeesLayout;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final TextView firstMeetingText;

  @NonNull
  public final TextView inOfficeGuests;

  @NonNull
  public final RelativeLayout meetingInProgressLayout;

  @NonNull
  public final TextView meetingInProgressText;

  @NonNull
  public final LinearLayout meetingStartingSoonLayout;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final TextView nextUpEventName;

  @NonNull
  public final TextView nextUpTime;

  @NonNull
  public final TextView officeLocation;

  @NonNull
  public final TextView officeLocationVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button runningLateButton2m;

  @NonNull
  public final Button runningLateButton5m;

  @NonNull
  public final Button runningLateButtonStartWithoutMe;

  @NonNull
  public final LinearLayout runningLateButtons;

  @NonNull
  public final TextView runningLateInfo;

  @NonNull
  public final TextView runningLateMessageFailed;

  @NonNull
  public final TextView runningLateMessageSent;

  @NonNull
  public final LinearLayout runningLateSending;

  @NonNull
  public final TextView startingInMinutes;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView totalGuests;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null. The constructor only stores references and does no lookup or validation
   * of its own.
   */
  private NotificationExpandedCalendarEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeesLayout, @NonNull LinearLayout bottomDivider,
      @NonNull TextView firstMeetingText, @NonNull TextView inOfficeGuests,
      @NonNull RelativeLayout meetingInProgressLayout, @NonNull TextView meetingInProgressText,
      @NonNull LinearLayout meetingStartingSoonLayout, @NonNull TextView meetingTitle,
      @NonNull TextView nextUpEventName, @NonNull TextView nextUpTime,
      @NonNull TextView officeLocation, @NonNull TextView officeLocationVideo,
      @NonNull ProgressBar progressBar, @NonNull Button runningLateButton2m,
      @NonNull Button runningLateButton5m, @NonNull Button runningLateButtonStartWithoutMe,
      @NonNull LinearLayout runningLateButtons, @NonNull TextView runningLateInfo,
      @NonNull TextView runningLateMessageFailed, @NonNull TextView runningLateMessageSent,
      @NonNull LinearLayout runningLateSending, @NonNull TextView startingInMinutes,
      @NonNull TextView timeRemaining, @NonNull TextView totalGuests) {
    this.rootView = rootView;
    this.attendeesLayout = attendeesLayout;
    this.bottomDivider = bottomDivider;
    this.firstMeetingText = firstMeetingText;
    this.inOfficeGuests = inOfficeGuests;
    this.meetingInProgressLayout = meetingInProgressLayout;
    this.meetingInProgressText = meetingInProgressText;
    this.meetingStartingSoonLayout = meetingStartingSoonLayout;
    this.meetingTitle = meetingTitle;
    this.nextUpEventName = nextUpEventName;
    this.nextUpTime = nextUpTime;
    this.officeLocation = officeLocation;
    this.officeLocationVideo = officeLocationVideo;
    this.progressBar = progressBar;
    this.runningLateButton2m = runningLateButton2m;
    this.runningLateButton5m = runningLateButton5m;
    this.runningLateButtonStartWithoutMe = runningLateButtonStartWithoutMe;
    this.runningLateButtons = runningLateButtons;
    this.runningLateInfo = runningLateInfo;
    this.runningLateMessageFailed = runningLateMessageFailed;
    this.runningLateMessageSent = runningLateMessageSent;
    this.runningLateSending = runningLateSending;
    this.startingInMinutes = startingInMinutes;
    this.timeRemaining = timeRemaining;
    this.totalGuests = totalGuests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind. A caller that used inflate(inflater) gets a
    // root with no parent and must add it to a container itself.
    return rootView;
  }

  @NonNull
  public static NotificationExpandedCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater builds no layout params from
    // a container for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than parent. Passing parent still lets the inflater create layout params for that
    // root that suit the parent's type.
    View root = inflater.inflate(R.layout.notification_expanded_calendar_event, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedCalendarEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, while a
    // complete run returns from inside it. Reaching the code after the block therefore always
    // means id names a missing view.
    missingId: {
      id = R.id.attendeesLayout;
      // The view comes back typed as the receiving variable, so a view with this id but a
      // different class fails with a ClassCastException here rather than with the missing-id
      // message.
      LinearLayout attendeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeesLayout == null) {
        break missingId;
      }

      // Example: if only bottomDivider is absent, id is R.id.bottomDivider when this lookup
      // returns null. The break then skips every later lookup, and the exception names the id in
      // the form package:id/bottomDivider.
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.firstMeetingText;
      TextView firstMeetingText = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingText == null) {
        break missingId;
      }

      id = R.id.inOfficeGuests;
      TextView inOfficeGuests = ViewBindings.findChildViewById(rootView, id);
      if (inOfficeGuests == null) {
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

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.nextUpEventName;
      TextView nextUpEventName = ViewBindings.findChildViewById(rootView, id);
      if (nextUpEventName == null) {
        break missingId;
      }

      id = R.id.nextUpTime;
      TextView nextUpTime = ViewBindings.findChildViewById(rootView, id);
      if (nextUpTime == null) {
        break missingId;
      }

      id = R.id.officeLocation;
      TextView officeLocation = ViewBindings.findChildViewById(rootView, id);
      if (officeLocation == null) {
        break missingId;
      }

      id = R.id.officeLocationVideo;
      TextView officeLocationVideo = ViewBindings.findChildViewById(rootView, id);
      if (officeLocationVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three Button lookups keep the same order as the fields. If several of them are absent,
      // only runningLateButton2m, the first, is reported.
      id = R.id.runningLateButton2m;
      Button runningLateButton2m = ViewBindings.findChildViewById(rootView, id);
      if (runningLateButton2m == null) {
        break missingId;
      }

      id = R.id.runningLateButton5m;
      Button runningLateButton5m = ViewBindings.findChildViewById(rootView, id);
      if (runningLateButton5m == null) {
        break missingId;
      }

      id = R.id.runningLateButtonStartWithoutMe;
      Button runningLateButtonStartWithoutMe = ViewBindings.findChildViewById(rootView, id);
      if (runningLateButtonStartWithoutMe == null) {
        break missingId;
      }

      id = R.id.runningLateButtons;
      LinearLayout runningLateButtons = ViewBindings.findChildViewById(rootView, id);
      if (runningLateButtons == null) {
        break missingId;
      }

      id = R.id.runningLateInfo;
      TextView runningLateInfo = ViewBindings.findChildViewById(rootView, id);
      if (runningLateInfo == null) {
        break missingId;
      }

      id = R.id.runningLateMessageFailed;
      TextView runningLateMessageFailed = ViewBindings.findChildViewById(rootView, id);
      if (runningLateMessageFailed == null) {
        break missingId;
      }

      id = R.id.runningLateMessageSent;
      TextView runningLateMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (runningLateMessageSent == null) {
        break missingId;
      }

      id = R.id.runningLateSending;
      LinearLayout runningLateSending = ViewBindings.findChildViewById(rootView, id);
      if (runningLateSending == null) {
        break missingId;
      }

      id = R.id.startingInMinutes;
      TextView startingInMinutes = ViewBindings.findChildViewById(rootView, id);
      if (startingInMinutes == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.totalGuests;
      TextView totalGuests = ViewBindings.findChildViewById(rootView, id);
      if (totalGuests == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout, and that check happens only here,
      // after every child was found.
      return new NotificationExpandedCalendarEventBinding((LinearLayout) rootView, attendeesLayout,
          bottomDivider, firstMeetingText, inOfficeGuests, meetingInProgressLayout,
          meetingInProgressText, meetingStartingSoonLayout, meetingTitle, nextUpEventName,
          nextUpTime, officeLocation, officeLocationVideo, progressBar, runningLateButton2m,
          runningLateButton5m, runningLateButtonStartWithoutMe, runningLateButtons, runningLateInfo,
          runningLateMessageFailed, runningLateMessageSent, runningLateSending, startingInMinutes,
          timeRemaining, totalGuests);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; any other absent views go unmentioned
    // until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
