/*
 * Holds typed references to the views of the upcoming-calendar-event layout, so callers can reach
 * them without repeated ID lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the ten child views by ID in a fixed order and throws on the first one that
 * is absent. If all are found, it creates the instance through the private constructor. Every
 * reference is final, so an instance stays tied to the one view tree it was bound from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentUpcomingCalendarEventBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout layoutEventInfo;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView txtConferenceRoom;

  @NonNull
  public final TextView txtInProgress;

  @NonNull
  public final TextView txtMeetingTime;

  @NonNull
  public final TextView txtMeetingTitle;

  @NonNull
  public final TextView txtNextUp;

  @NonNull
  public final TextView txtVideoCall;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null before calling it.
   */
  private FragmentUpcomingCalendarEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull View bottomDivider,
      @NonNull LinearLayout layoutEventInfo, @NonNull View topDivider,
      @NonNull TextView txtConferenceRoom, @NonNull TextView txtInProgress,
      @NonNull TextView txtMeetingTime, @NonNull TextView txtMeetingTitle,
      @NonNull TextView txtNextUp, @NonNull TextView txtVideoCall) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomDivider = bottomDivider;
    this.layoutEventInfo = layoutEventInfo;
    this.topDivider = topDivider;
    this.txtConferenceRoom = txtConferenceRoom;
    this.txtInProgress = txtInProgress;
    this.txtMeetingTime = txtMeetingTime;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtNextUp = txtNextUp;
    this.txtVideoCall = txtVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, and
    // attaching is left false here. A null parent with attachToParent true therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_upcoming_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view is still added to the parent before
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingCalendarEventBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If arrowIcon is found but bottomDivider is not, the
      // break leaves id equal to R.id.bottomDivider, and the message names that view.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.layoutEventInfo;
      LinearLayout layoutEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventInfo == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txtConferenceRoom;
      TextView txtConferenceRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtConferenceRoom == null) {
        break missingId;
      }

      id = R.id.txtInProgress;
      TextView txtInProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtInProgress == null) {
        break missingId;
      }

      id = R.id.txtMeetingTime;
      TextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTime == null) {
        break missingId;
      }

      id = R.id.txtMeetingTitle;
      TextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTitle == null) {
        break missingId;
      }

      id = R.id.txtNextUp;
      TextView txtNextUp = ViewBindings.findChildViewById(rootView, id);
      if (txtNextUp == null) {
        break missingId;
      }

      id = R.id.txtVideoCall;
      TextView txtVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCall == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type that passes all ten
      // lookups fails here with a ClassCastException instead.
      return new FragmentUpcomingCalendarEventBinding((RelativeLayout) rootView, arrowIcon,
          bottomDivider, layoutEventInfo, topDivider, txtConferenceRoom, txtInProgress,
          txtMeetingTime, txtMeetingTitle, txtNextUp, txtVideoCall);
    }
    // getResourceName gives the ID's full package:type/entry name, so the error names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
