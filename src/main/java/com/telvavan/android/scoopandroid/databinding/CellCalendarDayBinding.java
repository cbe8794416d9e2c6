/*
 * Inflates or wraps the calendar day cell, a LinearLayout root with a dayOfMonth text view and a
 * statusIndicator text view. bind looks up dayOfMonth first and then statusIndicator, so if both
 * are absent the error names dayOfMonth. Only once both are found does the private constructor
 * run, with the root cast to LinearLayout.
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

public final class CellCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView statusIndicator;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private CellCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayOfMonth,
      @NonNull TextView statusIndicator) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params to the root. The root is attached in the next step if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dayOfMonth;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      TextView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      return new CellCalendarDayBinding((LinearLayout) rootView, dayOfMonth, statusIndicator);
    }
    // For example, with statusIndicator absent, id holds R.id.statusIndicator and the message ends
    // with its name in the package:id/statusIndicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
