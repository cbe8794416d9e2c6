/*
 * Gives typed access to the views of the view_work_calendar_days layout: a ViewPager2, a
 * day-of-week row, a header RelativeLayout, a back image and a month title, all under a
 * LinearLayout root. Callers inflate through either overload, both of which delegate to bind; bind
 * resolves the five children by ID in a fixed order and returns the holder only when all five
 * exist. A missing child ends binding with a NullPointerException whose message names that ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavan.android.scoopandroid.R;

public final class ViewWorkCalendarDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 calendarViewPager;

  @NonNull
  public final LinearLayout dayOfWeekLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView monthTitle;

  private ViewWorkCalendarDaysBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 calendarViewPager, @NonNull LinearLayout dayOfWeekLayout,
      @NonNull RelativeLayout header, @NonNull ImageView imgBack, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.calendarViewPager = calendarViewPager;
    this.dayOfWeekLayout = dayOfWeekLayout;
    this.header = header;
    this.imgBack = imgBack;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters, and the root is added to
    // parent below when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_work_calendar_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkCalendarDaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call; since id was set just before
    // each lookup, the code after the block knows which view was missing and turns its numeric ID
    // into a readable resource name for the exception.
    missingId: {
      id = R.id.calendarViewPager;
      ViewPager2 calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.dayOfWeekLayout;
      LinearLayout dayOfWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Unlike the other IDs in this layout, this one is snake_case; the field name monthTitle is
      // its camel-case form.
      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type; another root type throws
      // ClassCastException here.
      return new ViewWorkCalendarDaysBinding((LinearLayout) rootView, calendarViewPager,
          dayOfWeekLayout, header, imgBack, monthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
