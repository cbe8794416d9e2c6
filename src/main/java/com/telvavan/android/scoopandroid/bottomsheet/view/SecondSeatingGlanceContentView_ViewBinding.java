/*
 * Looks up the date, cause and action TextViews of a SecondSeatingGlanceContentView by id, assigns
 * them to its fields, and nulls them in unbind. A missing id or a view of another class throws at
 * construction, naming the field in the message. unbind clears the stored target first and throws
 * if it was already cleared, so it can run once.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SecondSeatingGlanceContentView_ViewBinding implements Unbinder {
  private SecondSeatingGlanceContentView target;

  @UiThread
  public SecondSeatingGlanceContentView_ViewBinding(SecondSeatingGlanceContentView target) {
    // The view is both binding target and search root, since its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public SecondSeatingGlanceContentView_ViewBinding(SecondSeatingGlanceContentView target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'dateTextView'", TextView.class);
    target.causeTextView = Utils.findRequiredViewAsType(source, R.id.textview_cause, "field 'causeTextView'", TextView.class);
    target.actionTextView = Utils.findRequiredViewAsType(source, R.id.textview_action, "field 'actionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingGlanceContentView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dateTextView = null;
    target.causeTextView = null;
    target.actionTextView = null;
  }
}
