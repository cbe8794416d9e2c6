/*
 * Finds the four child views a GlanceViewLayout needs by resource ID, stores them in its
 * package-visible fields, and nulls them again on unbind. ButterKnife.bind(this) in the layout's
 * constructors reaches the one-argument constructor, which searches the layout itself, so
 * inflation must come first. init() then relies on glanceView being set.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;

public class GlanceViewLayout_ViewBinding implements Unbinder {
  private GlanceViewLayout target;

  @UiThread
  public GlanceViewLayout_ViewBinding(GlanceViewLayout target) {
    this(target, target);
  }

  @UiThread
  public GlanceViewLayout_ViewBinding(GlanceViewLayout target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and names the field in
    // the message.
    target.glanceView = Utils.findRequiredViewAsType(source, R.id.glance_view, "field 'glanceView'", ViewGroup.class);
    target.glanceViewContentContainer = Utils.findRequiredViewAsType(source, R.id.container_glance_content, "field 'glanceViewContentContainer'", ViewGroup.class);
    target.glanceViewProgressBar = Utils.findRequiredViewAsType(source, R.id.glance_content_progress_bar, "field 'glanceViewProgressBar'", ProgressBar.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'actionBar'", BalanceActionBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlanceViewLayout target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glanceView = null;
    target.glanceViewContentContainer = null;
    target.glanceViewProgressBar = null;
    target.actionBar = null;
  }
}
