/*
 * Binds the video-conferencing info row: a LinearLayout root holding a MaterialButton and a
 * TextView. inflate builds the tree, adds it to the parent if asked, and then calls bind. bind
 * finds the two views by ID, checking btnJoinMeeting first, and throws a NullPointerException on
 * the first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ListItemVideoConferencingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnJoinMeeting;

  @NonNull
  public final TextView txtLinkInfo;

  private ListItemVideoConferencingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnJoinMeeting, @NonNull TextView txtLinkInfo) {
    this.rootView = rootView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.txtLinkInfo = txtLinkInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoConferencingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoConferencingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, so true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_video_conferencing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoConferencingInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.btnJoinMeeting;
      // The view under this ID must be a MaterialButton. A plain Button there causes a
      // ClassCastException rather than a missing-view error.
      MaterialButton btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      // Runs only after the button was found. If this lookup fails, id is left as R.id.txtLinkInfo
      // for the message.
      id = R.id.txtLinkInfo;
      TextView txtLinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkInfo == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ListItemVideoConferencingInfoBinding((LinearLayout) rootView, btnJoinMeeting,
          txtLinkInfo);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
