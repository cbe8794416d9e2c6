/*
 * Binds the calendar events layout to final typed fields. The layout is a ConstraintLayout holding
 * a meetings heading, three rows of title, time and in-office count text views, and a Barrier.
 * Callers either inflate R.layout.view_calendar_events through an inflate overload or pass an
 * existing root to bind. Both paths end in bind, which looks up eleven children in a fixed order
 * and throws on the first one that is absent. calendarEventsLayout is never looked up: it is the
 * root itself, so getRoot() and calendarEventsLayout return the same object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from the single root view passed in.
   */
  @NonNull
  public final ConstraintLayout calendarEventsLayout;

  @NonNull
  public final TextView firstMeetingInOfficeCount;

  @NonNull
  public final TextView firstMeetingTime;

  @NonNull
  public final TextView firstMeetingTitle;

  @NonNull
  public final TextView meetingsTitle;

  @NonNull
  public final TextView secondMeetingInOfficeCount;

  @NonNull
  public final TextView secondMeetingTime;

  @NonNull
  public final TextView secondMeetingTitle;

  @NonNull
  public final TextView thirdMeetingInOfficeCount;

  @NonNull
  public final TextView thirdMeetingTime;

  @NonNull
  public final TextView thirdMeetingTitle;

  /**
   * Required like every text view: a layout with all nine meeting rows present but no timesBarrier
   * still cannot be bound.
   */
  @NonNull
  public final Barrier timesBarrier;

  private ViewCalendarEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarEventsLayout,
      @NonNull TextView firstMeetingInOfficeCount, @NonNull TextView firstMeetingTime,
      @NonNull TextView firstMeetingTitle, @NonNull TextView meetingsTitle,
      @NonNull TextView secondMeetingInOfficeCount, @NonNull TextView secondMeetingTime,
      @NonNull TextView secondMeetingTitle, @NonNull TextView thirdMeetingInOfficeCount,
      @NonNull TextView thirdMeetingTime, @NonNull TextView thirdMeetingTitle,
      @NonNull Barrier timesBarrier) {
    this.rootView = rootView;
    this.calendarEventsLayout = calendarEventsLayout;
    this.firstMeetingInOfficeCount = firstMeetingInOfficeCount;
    this.firstMeetingTime = firstMeetingTime;
    this.firstMeetingTitle = firstMeetingTitle;
    this.meetingsTitle = meetingsTitle;
    this.secondMeetingInOfficeCount = secondMeetingInOfficeCount;
    this.secondMeetingTime = secondMeetingTime;
    this.secondMeetingTitle = secondMeetingTitle;
    this.thirdMeetingInOfficeCount = thirdMeetingInOfficeCount;
    this.thirdMeetingTime = thirdMeetingTime;
    this.thirdMeetingTitle = thirdMeetingTitle;
    this.timesBarrier = timesBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped, so the caller must give
    // getRoot() layout parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build matching layout parameters
    // while leaving attachment to the explicit addView below. That addView requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_calendar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout calendarEventsLayout = (ConstraintLayout) rootView;

      // Each id is assigned just before its lookup so that, on a break, id names exactly the view
      // that failed. If both meetingsTitle and timesBarrier are absent, the exception names
      // meetingsTitle, because it is checked first.
      id = R.id.firstMeetingInOfficeCount;
      TextView firstMeetingInOfficeCount = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingInOfficeCount == null) {
        break missingId;
      }

      id = R.id.firstMeetingTime;
      TextView firstMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingTime == null) {
        break missingId;
      }

      id = R.id.firstMeetingTitle;
      TextView firstMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingsTitle;
      TextView meetingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingsTitle == null) {
        break missingId;
      }

      id = R.id.secondMeetingInOfficeCount;
      TextView secondMeetingInOfficeCount = ViewBindings.findChildViewById(rootView, id);
      if (secondMeetingInOfficeCount == null) {
        break missingId;
      }

      id = R.id.secondMeetingTime;
      TextView secondMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (secondMeetingTime == null) {
        break missingId;
      }

      id = R.id.secondMeetingTitle;
      TextView secondMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondMeetingTitle == null) {
        break missingId;
      }

      id = R.id.thirdMeetingInOfficeCount;
      TextView thirdMeetingInOfficeCount = ViewBindings.findChildViewById(rootView, id);
      if (thirdMeetingInOfficeCount == null) {
        break missingId;
      }

      id = R.id.thirdMeetingTime;
      TextView thirdMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdMeetingTime == null) {
        break missingId;
      }

      id = R.id.thirdMeetingTitle;
      TextView thirdMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdMeetingTitle == null) {
        break missingId;
      }

      id = R.id.timesBarrier;
      Barrier timesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timesBarrier == null) {
        break missingId;
      }

      // The same root is cast a second time here, which is why calendarEventsLayout and rootView
      // end up identical.
      return new ViewCalendarEventsBinding((ConstraintLayout) rootView, calendarEventsLayout,
          firstMeetingInOfficeCount, firstMeetingTime, firstMeetingTitle, meetingsTitle,
          secondMeetingInOfficeCount, secondMeetingTime, secondMeetingTitle,
          thirdMeetingInOfficeCount, thirdMeetingTime, thirdMeetingTitle, timesBarrier);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
