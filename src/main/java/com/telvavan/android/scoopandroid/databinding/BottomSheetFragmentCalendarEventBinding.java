package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Binding for bottom_sheet_fragment_calendar_event. The event details stay hidden in container until the event has loaded.
 */
public final class BottomSheetFragmentCalendarEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView guestsRecyclerView;

  @NonNull
  public final LinearLayout layoutVideoConferencing;

  @NonNull
  public final TextView recurring;

  @NonNull
  public final RecyclerView recyclerViewVideoInfo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMeetingRoom;

  private BottomSheetFragmentCalendarEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout container, @NonNull TextView date, @NonNull RecyclerView guestsRecyclerView, @NonNull LinearLayout layoutVideoConferencing, @NonNull TextView recurring, @NonNull RecyclerView recyclerViewVideoInfo, @NonNull TextView time, @NonNull TextView title, @NonNull TextView txtMeetingRoom) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.date = date;
    this.guestsRecyclerView = guestsRecyclerView;
    this.layoutVideoConferencing = layoutVideoConferencing;
    this.recurring = recurring;
    this.recyclerViewVideoInfo = recyclerViewVideoInfo;
    this.time = time;
    this.title = title;
    this.txtMeetingRoom = txtMeetingRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentCalendarEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guests_recycler_view;
      RecyclerView guestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_video_conferencing;
      LinearLayout layoutVideoConferencing = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoConferencing == null) {
        break missingId;
      }

      id = R.id.recurring;
      TextView recurring = ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.recycler_view_video_info;
      RecyclerView recyclerViewVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideoInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_meeting_room;
      TextView txtMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingRoom == null) {
        break missingId;
      }

      return new BottomSheetFragmentCalendarEventBinding((LinearLayout) rootView, closeButton, container, date, guestsRecyclerView, layoutVideoConferencing, recurring, recyclerViewVideoInfo, time, title, txtMeetingRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
