/*
 * Wraps the calendar week cell layout, whose only bound view is its LinearLayout root. bind looks
 * up no children, so it never fails with a missing-view message. It fails only on a null root or
 * on a root of another type.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class CellCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, reached through a public field rather than through getRoot.
   */
  @NonNull
  public final LinearLayout rootWeekView;

  private CellCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootWeekView) {
    this.rootView = rootView;
    this.rootWeekView = rootWeekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarWeekBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout rootWeekView = (LinearLayout) rootView;

    return new CellCalendarWeekBinding((LinearLayout) rootView, rootWeekView);
  }
}
