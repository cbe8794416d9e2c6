/*
 * Gives typed access to the four TextViews of the notification_expanded_morning_summary layout,
 * whose root must be a LinearLayout. inflate builds the layout and passes its root to bind. bind
 * looks up each child id in turn and throws an exception naming the first one that is absent, so a
 * returned binding has no null fields.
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

public final class NotificationExpandedMorningSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstMeetingText;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView officeSummaryText;

  @NonNull
  public final TextView yourLocation;

  private NotificationExpandedMorningSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstMeetingText, @NonNull TextView notificationTitle,
      @NonNull TextView officeSummaryText, @NonNull TextView yourLocation) {
    this.rootView = rootView;
    this.firstMeetingText = firstMeetingText;
    this.notificationTitle = notificationTitle;
    this.officeSummaryText = officeSummaryText;
    this.yourLocation = yourLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedMorningSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedMorningSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is this layout's own root. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.notification_expanded_morning_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedMorningSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to the missing view. For example,
    // a layout without yourLocation reaches the throw with id equal to R.id.yourLocation after the
    // three earlier lookups succeed.
    missingId: {
      id = R.id.firstMeetingText;
      TextView firstMeetingText = ViewBindings.findChildViewById(rootView, id);
      if (firstMeetingText == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.officeSummaryText;
      TextView officeSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (officeSummaryText == null) {
        break missingId;
      }

      id = R.id.yourLocation;
      TextView yourLocation = ViewBindings.findChildViewById(rootView, id);
      if (yourLocation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found, so a wrong root type
      // shows up as a ClassCastException rather than as a missing-id message.
      return new NotificationExpandedMorningSummaryBinding((LinearLayout) rootView,
          firstMeetingText, notificationTitle, officeSummaryText, yourLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
