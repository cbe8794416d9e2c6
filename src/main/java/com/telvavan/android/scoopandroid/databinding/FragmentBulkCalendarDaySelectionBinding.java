/*
 * Holds the views of the inflated fragment_bulk_calendar_day_selection layout: a RelativeLayout
 * root and six children, among them the project's own WorkCalendarDaysView, a container with two
 * text views, a divider view and a button. inflate creates the tree and passes its root to bind.
 * bind checks the six ids in declaration order, so when several are missing only the first is
 * reported, and a returned instance never has a null field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView;

public final class FragmentBulkCalendarDaySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNextBulk;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this id; callers get only the
   * View API unless they cast.
   */
  @NonNull
  public final View dividerGuidelines;

  @NonNull
  public final LinearLayout layoutAttendanceGuidelines;

  /**
   * A custom class, so the layout must declare this id on a WorkCalendarDaysView or a subclass of
   * it.
   */
  @NonNull
  public final WorkCalendarDaysView trCalendarDays;

  @NonNull
  public final TextView txtGuidelineDaysOfWeek;

  @NonNull
  public final TextView txtGuidelineMinMax;

  private FragmentBulkCalendarDaySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNextBulk, @NonNull View dividerGuidelines,
      @NonNull LinearLayout layoutAttendanceGuidelines,
      @NonNull WorkCalendarDaysView trCalendarDays, @NonNull TextView txtGuidelineDaysOfWeek,
      @NonNull TextView txtGuidelineMinMax) {
    this.rootView = rootView;
    this.btnNextBulk = btnNextBulk;
    this.dividerGuidelines = dividerGuidelines;
    this.layoutAttendanceGuidelines = layoutAttendanceGuidelines;
    this.trCalendarDays = trCalendarDays;
    this.txtGuidelineDaysOfWeek = txtGuidelineDaysOfWeek;
    this.txtGuidelineMinMax = txtGuidelineMinMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkCalendarDaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkCalendarDaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately keeps root pointing at the layout's own
    // root, which bind requires, rather than at parent.
    View root = inflater.inflate(R.layout.fragment_bulk_calendar_day_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkCalendarDaySelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // Breaking out of the block skips the constructor, so reaching the code after it means a
    // lookup failed. With btn_next_bulk and divider_guidelines found but
    // layout_attendance_guidelines absent, id ends as that third id and the message names it.
    missingId: {
      id = R.id.btn_next_bulk;
      MaterialButton btnNextBulk = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBulk == null) {
        break missingId;
      }

      id = R.id.divider_guidelines;
      View dividerGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuidelines == null) {
        break missingId;
      }

      id = R.id.layout_attendance_guidelines;
      LinearLayout layoutAttendanceGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendanceGuidelines == null) {
        break missingId;
      }

      id = R.id.tr_calendar_days;
      // The value is cast to WorkCalendarDaysView on assignment, so a different view type under
      // this id throws ClassCastException instead of breaking out.
      WorkCalendarDaysView trCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (trCalendarDays == null) {
        break missingId;
      }

      id = R.id.txt_guideline_days_of_week;
      TextView txtGuidelineDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelineDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.txt_guideline_min_max;
      TextView txtGuidelineMinMax = ViewBindings.findChildViewById(rootView, id);
      if (txtGuidelineMinMax == null) {
        break missingId;
      }

      return new FragmentBulkCalendarDaySelectionBinding((RelativeLayout) rootView, btnNextBulk,
          dividerGuidelines, layoutAttendanceGuidelines, trCalendarDays, txtGuidelineDaysOfWeek,
          txtGuidelineMinMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
