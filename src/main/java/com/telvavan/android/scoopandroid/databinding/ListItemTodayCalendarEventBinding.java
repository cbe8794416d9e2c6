/*
 * Wraps the views of the list_item_today_calendar_event layout in one object with typed, non-null
 * fields so callers avoid repeated id lookups. Callers enter through either inflate overload,
 * which inflates the layout and passes its root to bind, or they call bind directly on a view tree
 * they already have. bind resolves every required descendant by id, and the private constructor
 * only stores what bind found. If any view is missing, bind throws instead of returning a partial
 * binding, so every field of a constructed instance refers to a view in the same tree.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.AdjustableWidthSingleLineList;

/**
 * Instances exist only through bind, so each public field is set once and is never null.
 */
public final class ListItemTodayCalendarEventBinding implements ViewBinding {
  /**
   * Same object as cardViewMeeting, because bind uses the root card for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View calendarEventColorBar;

  /**
   * Not looked up by id: bind casts the root itself to MaterialCardView and stores it here.
   */
  @NonNull
  public final MaterialCardView cardViewMeeting;

  @NonNull
  public final TextView declinedTextView;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView imgAttendingCheckmark;

  @NonNull
  public final ImageView imgNotAttendingCheckmark;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutAttendeeDetails;

  /**
   * This list and the two after it share the custom AdjustableWidthSingleLineList type, and bind
   * resolves each one by its own id.
   */
  @NonNull
  public final AdjustableWidthSingleLineList listAttendeesConfirmed;

  @NonNull
  public final AdjustableWidthSingleLineList listAttendeesNotResponded;

  @NonNull
  public final AdjustableWidthSingleLineList listAttendeesRejected;

  @NonNull
  public final TextView overlapping;

  @NonNull
  public final MaterialCardView personalEventColorBar;

  @NonNull
  public final TextView recurring;

  @NonNull
  public final TextView totalGuestCount;

  @NonNull
  public final TextView txtAwaitingResponseHeader;

  @NonNull
  public final TextView txtGuestCountAttendingInOffice;

  @NonNull
  public final TextView txtProgressIndicator;

  @NonNull
  public final LinearLayout yourRsvpLayout;

  /**
   * Private, so bind is the only caller, and only after every lookup has succeeded.
   */
  private ListItemTodayCalendarEventBinding(@NonNull MaterialCardView rootView,
      @NonNull View calendarEventColorBar, @NonNull MaterialCardView cardViewMeeting,
      @NonNull TextView declinedTextView, @NonNull TextView eventTime,
      @NonNull TextView eventTitle, @NonNull ImageView imgAttendingCheckmark,
      @NonNull ImageView imgNotAttendingCheckmark, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout layoutAttendeeDetails,
      @NonNull AdjustableWidthSingleLineList listAttendeesConfirmed,
      @NonNull AdjustableWidthSingleLineList listAttendeesNotResponded,
      @NonNull AdjustableWidthSingleLineList listAttendeesRejected,
      @NonNull TextView overlapping, @NonNull MaterialCardView personalEventColorBar,
      @NonNull TextView recurring, @NonNull TextView totalGuestCount,
      @NonNull TextView txtAwaitingResponseHeader,
      @NonNull TextView txtGuestCountAttendingInOffice, @NonNull TextView txtProgressIndicator,
      @NonNull LinearLayout yourRsvpLayout) {
    this.rootView = rootView;
    this.calendarEventColorBar = calendarEventColorBar;
    this.cardViewMeeting = cardViewMeeting;
    this.declinedTextView = declinedTextView;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.imgAttendingCheckmark = imgAttendingCheckmark;
    this.imgNotAttendingCheckmark = imgNotAttendingCheckmark;
    this.infoLayout = infoLayout;
    this.layoutAttendeeDetails = layoutAttendeeDetails;
    this.listAttendeesConfirmed = listAttendeesConfirmed;
    this.listAttendeesNotResponded = listAttendeesNotResponded;
    this.listAttendeesRejected = listAttendeesRejected;
    this.overlapping = overlapping;
    this.personalEventColorBar = personalEventColorBar;
    this.recurring = recurring;
    this.totalGuestCount = totalGuestCount;
    this.txtAwaitingResponseHeader = txtAwaitingResponseHeader;
    this.txtGuestCountAttendingInOffice = txtGuestCountAttendingInOffice;
    this.txtProgressIndicator = txtProgressIndicator;
    this.yourRsvpLayout = yourRsvpLayout;
  }

  /**
   * Returns the card that was passed to bind, and callers add this view to a hierarchy.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given here, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemTodayCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.list_item_today_calendar_event, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw NullPointerException if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ListItemTodayCalendarEventBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and the return inside runs
    // only when every view was found.
    missingId: {
      id = R.id.calendarEventColorBar;
      // findChildViewById searches rootView's descendants, which is why the root card cannot be
      // found this way and is cast directly a few lines below.
      View calendarEventColorBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventColorBar == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a MaterialCardView
      // fails with ClassCastException rather than the missing-view message.
      MaterialCardView cardViewMeeting = (MaterialCardView) rootView;

      id = R.id.declinedTextView;
      TextView declinedTextView = ViewBindings.findChildViewById(rootView, id);
      if (declinedTextView == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.imgAttendingCheckmark;
      ImageView imgAttendingCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendingCheckmark == null) {
        break missingId;
      }

      id = R.id.imgNotAttendingCheckmark;
      ImageView imgNotAttendingCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgNotAttendingCheckmark == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layoutAttendeeDetails;
      ConstraintLayout layoutAttendeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendeeDetails == null) {
        break missingId;
      }

      id = R.id.listAttendeesConfirmed;
      // The lookup's result type is taken from the variable, so a view with this id but a
      // different class fails with ClassCastException here.
      AdjustableWidthSingleLineList listAttendeesConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (listAttendeesConfirmed == null) {
        break missingId;
      }

      id = R.id.listAttendeesNotResponded;
      AdjustableWidthSingleLineList listAttendeesNotResponded = ViewBindings.findChildViewById(rootView, id);
      if (listAttendeesNotResponded == null) {
        break missingId;
      }

      id = R.id.listAttendeesRejected;
      AdjustableWidthSingleLineList listAttendeesRejected = ViewBindings.findChildViewById(rootView, id);
      if (listAttendeesRejected == null) {
        break missingId;
      }

      id = R.id.overlapping;
      TextView overlapping = ViewBindings.findChildViewById(rootView, id);
      if (overlapping == null) {
        break missingId;
      }

      id = R.id.personalEventColorBar;
      MaterialCardView personalEventColorBar = ViewBindings.findChildViewById(rootView, id);
      if (personalEventColorBar == null) {
        break missingId;
      }

      id = R.id.recurring;
      TextView recurring = ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.totalGuestCount;
      TextView totalGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (totalGuestCount == null) {
        break missingId;
      }

      id = R.id.txtAwaitingResponseHeader;
      TextView txtAwaitingResponseHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAwaitingResponseHeader == null) {
        break missingId;
      }

      id = R.id.txtGuestCountAttendingInOffice;
      TextView txtGuestCountAttendingInOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestCountAttendingInOffice == null) {
        break missingId;
      }

      id = R.id.txtProgressIndicator;
      TextView txtProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressIndicator == null) {
        break missingId;
      }

      id = R.id.yourRsvpLayout;
      LinearLayout yourRsvpLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourRsvpLayout == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, and rootView reaches it
      // twice, as the root and as cardViewMeeting.
      return new ListItemTodayCalendarEventBinding((MaterialCardView) rootView,
          calendarEventColorBar, cardViewMeeting, declinedTextView, eventTime, eventTitle,
          imgAttendingCheckmark, imgNotAttendingCheckmark, infoLayout, layoutAttendeeDetails,
          listAttendeesConfirmed, listAttendeesNotResponded, listAttendeesRejected, overlapping,
          personalEventColorBar, recurring, totalGuestCount, txtAwaitingResponseHeader,
          txtGuestCountAttendingInOffice, txtProgressIndicator, yourRsvpLayout);
    }
    // For example, if eventTime is found but eventTitle is not, id still holds R.id.eventTitle,
    // and getResourceName turns it into a full name of the form package:id/eventTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
