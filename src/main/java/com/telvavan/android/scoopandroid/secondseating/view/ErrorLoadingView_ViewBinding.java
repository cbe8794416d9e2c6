/*
 * Connects ErrorLoadingView's two fields to views found by id under a source view, and clears them
 * in unbind. The one-argument constructor searches the target's own hierarchy.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ErrorLoadingView_ViewBinding implements Unbinder {
  private ErrorLoadingView target;

  @UiThread
  public ErrorLoadingView_ViewBinding(ErrorLoadingView target) {
    this(target, target);
  }

  @UiThread
  public ErrorLoadingView_ViewBinding(ErrorLoadingView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the inflated
    // layout must contain both views.
    target.errorLoadingListDescription = Utils.findRequiredViewAsType(source, R.id.error_loading_list_description, "field 'errorLoadingListDescription'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.error_loading_list_retry_button, "field 'retryButton'", ScoopButton.class);
  }

  /**
   * The stored target is nulled on the first call, so calling unbind a second time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ErrorLoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLoadingListDescription = null;
    target.retryButton = null;
  }
}
