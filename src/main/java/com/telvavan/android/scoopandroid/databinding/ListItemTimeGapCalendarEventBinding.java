/*
 * Binds a calendar time-gap row: it inflates the row layout, finds its three TextViews once and
 * keeps them as final fields beside the RelativeLayout root. Both inflate overloads finish in
 * bind. bind alone calls the private constructor and throws a NullPointerException naming the
 * first missing TextView instead of returning an incomplete binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ListItemTimeGapCalendarEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewMeetingGapDuration;

  @NonNull
  public final TextView textViewMeetingGapTime;

  /**
   * Required like the other two. It is bound to the id spelled textViewfree with a lowercase f, so
   * the layout's id must match that spelling.
   */
  @NonNull
  public final TextView textViewfree;

  private ListItemTimeGapCalendarEventBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewMeetingGapDuration, @NonNull TextView textViewMeetingGapTime,
      @NonNull TextView textViewfree) {
    this.rootView = rootView;
    this.textViewMeetingGapDuration = textViewMeetingGapDuration;
    this.textViewMeetingGapTime = textViewMeetingGapTime;
    this.textViewfree = textViewfree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimeGapCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimeGapCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_time_gap_calendar_event, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimeGapCalendarEventBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id left in "id".
    int id;
    missingId: {
      // The duration view is checked first. If it and the time view are both missing, the error
      // names only textViewMeetingGapDuration.
      id = R.id.textViewMeetingGapDuration;
      TextView textViewMeetingGapDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingGapDuration == null) {
        break missingId;
      }

      id = R.id.textViewMeetingGapTime;
      TextView textViewMeetingGapTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeetingGapTime == null) {
        break missingId;
      }

      id = R.id.textViewfree;
      TextView textViewfree = ViewBindings.findChildViewById(rootView, id);
      if (textViewfree == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found. The cast then requires the row's top
      // element to be a RelativeLayout.
      return new ListItemTimeGapCalendarEventBinding((RelativeLayout) rootView,
          textViewMeetingGapDuration, textViewMeetingGapTime, textViewfree);
    }
    // id still holds the failed lookup. For example, a layout without textViewfree yields a
    // message naming that id after both earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
