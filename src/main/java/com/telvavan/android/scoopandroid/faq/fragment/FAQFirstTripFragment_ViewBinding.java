/*
 * Connects the first-trip fragment's schedule button to onScheduleTripClicked when
 * ButterKnife.bind runs, and removes that connection on unbind.
 */
package com.telvavan.android.scoopandroid.faq.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FAQFirstTripFragment_ViewBinding implements Unbinder {
  private FAQFirstTripFragment target;

  private View scheduleTripButton;

  @UiThread
  public FAQFirstTripFragment_ViewBinding(final FAQFirstTripFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.faq_first_trip_schedule_trip_button, "method 'onScheduleTripClicked'");
    scheduleTripButton = view;
    // The debouncing listener drops taps that arrive too soon after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onScheduleTripClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; clearing the listener stops the button from referencing the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    scheduleTripButton.setOnClickListener(null);
    scheduleTripButton = null;
  }
}
