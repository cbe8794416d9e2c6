/*
 * Binds fragment_attendance_guidelines, a FrameLayout-rooted layout, to four typed children.
 * Inflation always passes through bind, which looks the children up by id. Bind breaks out at the
 * first absent child and otherwise hands all four to the private constructor. Callers then use the
 * public final fields and getRoot instead of finding views themselves.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.ListItemCell;

public final class FragmentAttendanceGuidelinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById's generic result is cast at its assignment in bind, so a view with this id
   * that is not a ListItemCell throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final ListItemCell attendanceGuidelines;

  @NonNull
  public final TextView attendanceGuidelinesAdminDisabledView;

  @NonNull
  public final MaterialButton btnSetAttendanceGuidelines;

  @NonNull
  public final LinearLayout noAttendanceGuidelinesConfiguredViewGroup;

  /**
   * Every argument has been null-checked by bind before this runs.
   */
  private FragmentAttendanceGuidelinesBinding(@NonNull FrameLayout rootView,
      @NonNull ListItemCell attendanceGuidelines,
      @NonNull TextView attendanceGuidelinesAdminDisabledView,
      @NonNull MaterialButton btnSetAttendanceGuidelines,
      @NonNull LinearLayout noAttendanceGuidelinesConfiguredViewGroup) {
    this.rootView = rootView;
    this.attendanceGuidelines = attendanceGuidelines;
    this.attendanceGuidelinesAdminDisabledView = attendanceGuidelinesAdminDisabledView;
    this.btnSetAttendanceGuidelines = btnSetAttendanceGuidelines;
    this.noAttendanceGuidelinesConfiguredViewGroup = noAttendanceGuidelinesConfiguredViewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and a given parent only supplies layout parameters for the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_attendance_guidelines, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceGuidelinesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // For example, if attendanceGuidelines is found but attendanceGuidelinesAdminDisabledView is
      // not, the second check breaks out with id set to attendanceGuidelinesAdminDisabledView, and
      // the last two lookups never run.
      id = R.id.attendanceGuidelines;
      ListItemCell attendanceGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGuidelines == null) {
        break missingId;
      }

      id = R.id.attendanceGuidelinesAdminDisabledView;
      TextView attendanceGuidelinesAdminDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGuidelinesAdminDisabledView == null) {
        break missingId;
      }

      id = R.id.btnSetAttendanceGuidelines;
      MaterialButton btnSetAttendanceGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAttendanceGuidelines == null) {
        break missingId;
      }

      id = R.id.noAttendanceGuidelinesConfiguredViewGroup;
      LinearLayout noAttendanceGuidelinesConfiguredViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (noAttendanceGuidelinesConfiguredViewGroup == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type throws ClassCastException
      // here, after all four lookups.
      return new FragmentAttendanceGuidelinesBinding((FrameLayout) rootView, attendanceGuidelines,
          attendanceGuidelinesAdminDisabledView, btnSetAttendanceGuidelines,
          noAttendanceGuidelinesConfiguredViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a package:type/entry name before it goes into the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
