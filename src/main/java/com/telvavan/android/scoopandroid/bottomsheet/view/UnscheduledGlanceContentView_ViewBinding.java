/*
 * ButterKnife binding that fills the date text, message text and schedule icon fields of an
 * UnscheduledGlanceContentView from its inflated views, and clears them again on unbind.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class UnscheduledGlanceContentView_ViewBinding implements Unbinder {
  private UnscheduledGlanceContentView target;

  @UiThread
  public UnscheduledGlanceContentView_ViewBinding(UnscheduledGlanceContentView target) {
    // The one-argument form searches the target's own view hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public UnscheduledGlanceContentView_ViewBinding(UnscheduledGlanceContentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or names a view of another class. Any
    // change to the layout must therefore keep these three ids and their widget types.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.unscheduled_glance_content_textview_date, "field 'dateTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.unscheduled_glance_content_textview_message, "field 'messageTextView'", TextView.class);
    target.scheduleIconView = Utils.findRequiredViewAsType(source, R.id.unscheduled_glance_content_imageview_schedule_icon, "field 'scheduleIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnscheduledGlanceContentView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.messageTextView = null;
    target.scheduleIconView = null;
  }
}
