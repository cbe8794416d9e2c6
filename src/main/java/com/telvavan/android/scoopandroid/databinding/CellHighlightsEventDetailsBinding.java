/*
 * Turns the cell_highlights_event_details layout into typed view fields. Either inflate overload
 * builds the tree and passes it to bind. Bind resolves the required children by id and hands them
 * to the private constructor, and the resulting object only holds references and does no work of
 * its own. The root is reused as layoutEventInfo, so only five children are looked up, and a
 * missing one ends binding with a NullPointerException naming its resource.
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

public final class CellHighlightsEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root for both, so this field
   * is never found by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutEventInfo;

  @NonNull
  public final TextView txtConferenceRoom;

  @NonNull
  public final TextView txtMeetingStatus;

  @NonNull
  public final TextView txtMeetingTime;

  @NonNull
  public final TextView txtMeetingTitle;

  @NonNull
  public final TextView txtVideoCall;

  /**
   * Private, so bind is the only way an instance is created, and each field is assigned once here.
   */
  private CellHighlightsEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEventInfo, @NonNull TextView txtConferenceRoom,
      @NonNull TextView txtMeetingStatus, @NonNull TextView txtMeetingTime,
      @NonNull TextView txtMeetingTitle, @NonNull TextView txtVideoCall) {
    this.rootView = rootView;
    this.layoutEventInfo = layoutEventInfo;
    this.txtConferenceRoom = txtConferenceRoom;
    this.txtMeetingStatus = txtMeetingStatus;
    this.txtMeetingTime = txtMeetingTime;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtVideoCall = txtVideoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHighlightsEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHighlightsEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: parent only shapes the root's layout
    // parameters, and attaching happens in the next step. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_highlights_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHighlightsEventDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout layoutEventInfo = (LinearLayout) rootView;

      id = R.id.txtConferenceRoom;
      TextView txtConferenceRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtConferenceRoom == null) {
        break missingId;
      }

      id = R.id.txtMeetingStatus;
      TextView txtMeetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingStatus == null) {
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

      id = R.id.txtVideoCall;
      TextView txtVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCall == null) {
        break missingId;
      }

      return new CellHighlightsEventDetailsBinding((LinearLayout) rootView, layoutEventInfo,
          txtConferenceRoom, txtMeetingStatus, txtMeetingTime, txtMeetingTitle, txtVideoCall);
    }
    // id holds the first missing view in lookup order. If txtMeetingTime and txtVideoCall are both
    // absent, only txtMeetingTime is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
