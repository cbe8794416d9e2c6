/*
 * Looks up the four child views of SolidBackgroundLoadingAndErrorView by id and assigns them to
 * its package-visible fields, and unbind nulls them again. The one-argument constructor searches
 * within the view itself, so it has to run after the layout has been inflated into it.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SolidBackgroundLoadingAndErrorView_ViewBinding implements Unbinder {
  private SolidBackgroundLoadingAndErrorView target;

  @UiThread
  public SolidBackgroundLoadingAndErrorView_ViewBinding(SolidBackgroundLoadingAndErrorView target) {
    // The view serves as both target and search root, because its children come from inflating
    // into itself.
    this(target, target);
  }

  @UiThread
  public SolidBackgroundLoadingAndErrorView_ViewBinding(SolidBackgroundLoadingAndErrorView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.error_loading_button, "field 'tryAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolidBackgroundLoadingAndErrorView target = this.target;
    // Unbinding twice throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.loadingText = null;
    target.errorMessage = null;
    target.tryAgain = null;
  }
}
