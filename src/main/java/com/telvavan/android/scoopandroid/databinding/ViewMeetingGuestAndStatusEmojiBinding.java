/*
 * Binds the meeting guest and status emoji layout, exposing a profile image and an emoji text
 * inside a RelativeLayout root. The two inflate overloads differ only in how they handle the
 * parent. Both end in bind, which resolves img_profile then txt_emoji and throws if either is
 * absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewMeetingGuestAndStatusEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtEmoji;

  private ViewMeetingGuestAndStatusEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProfile, @NonNull TextView txtEmoji) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeetingGuestAndStatusEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeetingGuestAndStatusEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params. The later addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_meeting_guest_and_status_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeetingGuestAndStatusEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      // Built only after both lookups returned non-null views. The cast requires a RelativeLayout
      // root.
      return new ViewMeetingGuestAndStatusEmojiBinding((RelativeLayout) rootView, imgProfile,
          txtEmoji);
    }
    // When img_profile is missing, the emoji lookup never runs, so id names the image even if both
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
