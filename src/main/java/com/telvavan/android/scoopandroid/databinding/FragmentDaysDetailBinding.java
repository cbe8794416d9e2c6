package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysView;

/**
 * Binding for fragment_days_detail. The day shown is a child fragment in dayContainer, which is not bound here.
 */
public final class FragmentDaysDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCalendarDaysView trCalendarDays;

  private FragmentDaysDetailBinding(@NonNull LinearLayout rootView, @NonNull WorkCalendarDaysView trCalendarDays) {
    this.rootView = rootView;
    this.trCalendarDays = trCalendarDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_days_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tr_calendar_days;
      WorkCalendarDaysView trCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (trCalendarDays == null) {
        break missingId;
      }

      return new FragmentDaysDetailBinding((LinearLayout) rootView, trCalendarDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
