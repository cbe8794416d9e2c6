/*
 * Binds a LinearLayout-rooted layout that has one required Button. inflate creates the tree
 * detached, attaches it to a parent only when asked, and then calls bind. bind finds the button by
 * id and throws a NullPointerException naming that id if it is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class LayoutNoCalendarConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectYourCalendar;

  private LayoutNoCalendarConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button connectYourCalendar) {
    this.rootView = rootView;
    this.connectYourCalendar = connectYourCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCalendarConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCalendarConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. Passing
    // true for attachToParent without a parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_calendar_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCalendarConnectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Only one id is checked, so reaching the break always means connectYourCalendar was not found
    // under rootView.
    missingId: {
      id = R.id.connectYourCalendar;
      Button connectYourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (connectYourCalendar == null) {
        break missingId;
      }

      return new LayoutNoCalendarConnectionBinding((LinearLayout) rootView, connectYourCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
