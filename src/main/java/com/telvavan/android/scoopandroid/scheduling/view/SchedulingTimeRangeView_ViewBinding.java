/*
 * Butter Knife Unbinder for SchedulingTimeRangeView. The constructor assigns the times and
 * preference labels from the source view by id, and unbind nulls them, throwing
 * IllegalStateException if it is called a second time.
 */
package com.telvavan.android.scoopandroid.scheduling.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SchedulingTimeRangeView_ViewBinding implements Unbinder {
  private SchedulingTimeRangeView target;

  @UiThread
  public SchedulingTimeRangeView_ViewBinding(SchedulingTimeRangeView target) {
    // The target itself serves as the root in which the label ids are looked up.
    this(target, target);
  }

  @UiThread
  public SchedulingTimeRangeView_ViewBinding(SchedulingTimeRangeView target, View source) {
    this.target = target;

    // Both labels are required; each description string names the field in any lookup error.
    target.timesLabel = Utils.findRequiredViewAsType(source, R.id.schedule_times_label, "field 'timesLabel'", TextView.class);
    target.preferenceLabel = Utils.findRequiredViewAsType(source, R.id.time_preference_label, "field 'preferenceLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingTimeRangeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timesLabel = null;
    target.preferenceLabel = null;
  }
}
