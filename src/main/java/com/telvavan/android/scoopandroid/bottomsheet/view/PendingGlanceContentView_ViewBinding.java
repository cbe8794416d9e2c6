/*
 * Populates the five child view fields of a PendingGlanceContentView by resource id and clears
 * them on unbind. The quoted field name in each lookup is the text of the exception thrown when an
 * id is missing or the found view has the wrong class. Every listed id must therefore exist in the
 * inflated layout. unbind may be called once: it nulls its stored target before clearing fields,
 * and a second call finds it null and throws.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class PendingGlanceContentView_ViewBinding implements Unbinder {
  private PendingGlanceContentView target;

  @UiThread
  public PendingGlanceContentView_ViewBinding(PendingGlanceContentView target) {
    // The content view searches its own children because it inflated them into itself.
    this(target, target);
  }

  @UiThread
  public PendingGlanceContentView_ViewBinding(PendingGlanceContentView target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.pending_glance_content_textview_date, "field 'dateTextView'", TextView.class);
    target.secondLineTextView = Utils.findRequiredViewAsType(source, R.id.pending_glance_content_second_line, "field 'secondLineTextView'", TextView.class);
    target.thirdLineTextView = Utils.findRequiredViewAsType(source, R.id.pending_glance_content_third_line, "field 'thirdLineTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pending_glance_content_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pendingIcon = Utils.findRequiredViewAsType(source, R.id.pending_glance_content_imageview_pending_icon, "field 'pendingIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingGlanceContentView target = this.target;
    // Guards against unbinding twice after the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.secondLineTextView = null;
    target.thirdLineTextView = null;
    target.progressBar = null;
    target.pendingIcon = null;
  }
}
