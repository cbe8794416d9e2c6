/*
 * Holds the views of the inflated fragment_calendar_event_notification_dev_tools layout: a
 * ScrollView root with seven buttons, a checkbox, a RelativeLayout and five text views below it,
 * each resolved by id once. inflate builds the tree and hands the root to bind, which resolves the
 * fourteen children in declaration order and throws naming the first absent one. The root itself
 * is exposed twice, through getRoot and the scrollView field, because bind reuses it instead of
 * searching for it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;

public final class FragmentCalendarEventNotificationDevToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelMorningWorker;

  @NonNull
  public final Button btnRunMorningWorker;

  @NonNull
  public final Button btnScheduleAlarm;

  @NonNull
  public final Button btnScheduleMorningWorker;

  @NonNull
  public final Button btnShowInProgressNotification;

  @NonNull
  public final Button btnShowLoadingNotification;

  @NonNull
  public final Button btnShowUpcomingNotification;

  @NonNull
  public final MaterialCheckBox fakeTimeCheckbox;

  @NonNull
  public final RelativeLayout fakeTimeLayout;

  @NonNull
  public final TextView lastRunTime;

  @NonNull
  public final TextView meetingWorkerStatus;

  @NonNull
  public final TextView mockTime;

  @NonNull
  public final TextView morningWorkerStatus;

  @NonNull
  public final TextView scheduleTime;

  /**
   * Same object as the value getRoot returns, since bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, after all fourteen child lookups have returned
   * non-null.
   */
  private FragmentCalendarEventNotificationDevToolsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancelMorningWorker, @NonNull Button btnRunMorningWorker,
      @NonNull Button btnScheduleAlarm, @NonNull Button btnScheduleMorningWorker,
      @NonNull Button btnShowInProgressNotification, @NonNull Button btnShowLoadingNotification,
      @NonNull Button btnShowUpcomingNotification, @NonNull MaterialCheckBox fakeTimeCheckbox,
      @NonNull RelativeLayout fakeTimeLayout, @NonNull TextView lastRunTime,
      @NonNull TextView meetingWorkerStatus, @NonNull TextView mockTime,
      @NonNull TextView morningWorkerStatus, @NonNull TextView scheduleTime,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCancelMorningWorker = btnCancelMorningWorker;
    this.btnRunMorningWorker = btnRunMorningWorker;
    this.btnScheduleAlarm = btnScheduleAlarm;
    this.btnScheduleMorningWorker = btnScheduleMorningWorker;
    this.btnShowInProgressNotification = btnShowInProgressNotification;
    this.btnShowLoadingNotification = btnShowLoadingNotification;
    this.btnShowUpcomingNotification = btnShowUpcomingNotification;
    this.fakeTimeCheckbox = fakeTimeCheckbox;
    this.fakeTimeLayout = fakeTimeLayout;
    this.lastRunTime = lastRunTime;
    this.meetingWorkerStatus = meetingWorkerStatus;
    this.mockTime = mockTime;
    this.morningWorkerStatus = morningWorkerStatus;
    this.scheduleTime = scheduleTime;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarEventNotificationDevToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarEventNotificationDevToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root, not parent; attaching
    // is done by the addView below only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar_event_notification_dev_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarEventNotificationDevToolsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the name lookup with id still holding that step's id. For instance, if the first eight
    // children resolve but fakeTimeLayout is absent, the last five lookups are skipped and the
    // message names fakeTimeLayout.
    missingId: {
      id = R.id.btnCancelMorningWorker;
      Button btnCancelMorningWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMorningWorker == null) {
        break missingId;
      }

      id = R.id.btnRunMorningWorker;
      Button btnRunMorningWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnRunMorningWorker == null) {
        break missingId;
      }

      id = R.id.btnScheduleAlarm;
      Button btnScheduleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleAlarm == null) {
        break missingId;
      }

      id = R.id.btnScheduleMorningWorker;
      Button btnScheduleMorningWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleMorningWorker == null) {
        break missingId;
      }

      id = R.id.btnShowInProgressNotification;
      Button btnShowInProgressNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInProgressNotification == null) {
        break missingId;
      }

      id = R.id.btnShowLoadingNotification;
      Button btnShowLoadingNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLoadingNotification == null) {
        break missingId;
      }

      id = R.id.btnShowUpcomingNotification;
      Button btnShowUpcomingNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnShowUpcomingNotification == null) {
        break missingId;
      }

      id = R.id.fakeTimeCheckbox;
      // The assignment casts to MaterialCheckBox, so a plain CheckBox or any other view under this
      // id throws ClassCastException rather than breaking out.
      MaterialCheckBox fakeTimeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fakeTimeCheckbox == null) {
        break missingId;
      }

      id = R.id.fakeTimeLayout;
      RelativeLayout fakeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeTimeLayout == null) {
        break missingId;
      }

      id = R.id.lastRunTime;
      TextView lastRunTime = ViewBindings.findChildViewById(rootView, id);
      if (lastRunTime == null) {
        break missingId;
      }

      id = R.id.meetingWorkerStatus;
      TextView meetingWorkerStatus = ViewBindings.findChildViewById(rootView, id);
      if (meetingWorkerStatus == null) {
        break missingId;
      }

      id = R.id.mockTime;
      TextView mockTime = ViewBindings.findChildViewById(rootView, id);
      if (mockTime == null) {
        break missingId;
      }

      id = R.id.morningWorkerStatus;
      TextView morningWorkerStatus = ViewBindings.findChildViewById(rootView, id);
      if (morningWorkerStatus == null) {
        break missingId;
      }

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      // No id lookup here: findChildViewById searches only below rootView, so the root is taken
      // directly, and this cast throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentCalendarEventNotificationDevToolsBinding((ScrollView) rootView,
          btnCancelMorningWorker, btnRunMorningWorker, btnScheduleAlarm, btnScheduleMorningWorker,
          btnShowInProgressNotification, btnShowLoadingNotification, btnShowUpcomingNotification,
          fakeTimeCheckbox, fakeTimeLayout, lastRunTime, meetingWorkerStatus, mockTime,
          morningWorkerStatus, scheduleTime, scrollView);
    }
    // Reached only through a break; getResourceName converts the failing id to its
    // package-qualified name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
