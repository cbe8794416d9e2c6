/*
 * Gives typed access to the views of the scheduling_time_range layout, a LinearLayout root holding
 * a clock icon and two labels. Callers either inflate the layout through one of the two inflate
 * methods or pass a root that was already inflated to bind. Both paths end in bind, which looks up
 * each required child by id and builds the instance. The private constructor only stores the
 * references, so every instance comes from bind with all three children found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class SchedulingTimeRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scheduleClockIcon;

  @NonNull
  public final TextView scheduleTimesLabel;

  @NonNull
  public final TextView timePreferenceLabel;

  private SchedulingTimeRangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scheduleClockIcon, @NonNull TextView scheduleTimesLabel,
      @NonNull TextView timePreferenceLabel) {
    this.rootView = rootView;
    this.scheduleClockIcon = scheduleClockIcon;
    this.scheduleTimesLabel = scheduleTimesLabel;
    this.timePreferenceLabel = timePreferenceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root, which bind needs; attaching is left to addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scheduling_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingTimeRangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first child not found; if only
    // time_preference_label is absent, the two earlier lookups succeed and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.schedule_clock_icon;
      ImageView scheduleClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleClockIcon == null) {
        break missingId;
      }

      id = R.id.schedule_times_label;
      TextView scheduleTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimesLabel == null) {
        break missingId;
      }

      id = R.id.time_preference_label;
      TextView timePreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (timePreferenceLabel == null) {
        break missingId;
      }

      return new SchedulingTimeRangeBinding((LinearLayout) rootView, scheduleClockIcon,
          scheduleTimesLabel, timePreferenceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
