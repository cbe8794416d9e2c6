/*
 * Looks up the four views of OnboardingCheckrFailedView in a source view, assigns them to its
 * fields, and clears them again on unbind. ButterKnife.bind(this) in the view builds this with the
 * view as both target and source. Each lookup throws when the id is missing or the view has the
 * wrong type.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class OnboardingCheckrFailedView_ViewBinding implements Unbinder {
  private OnboardingCheckrFailedView target;

  @UiThread
  public OnboardingCheckrFailedView_ViewBinding(OnboardingCheckrFailedView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingCheckrFailedView_ViewBinding(OnboardingCheckrFailedView target, View source) {
    this.target = target;

    target.statusText = Utils.findRequiredViewAsType(source, R.id.ob_checkr_status, "field 'statusText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.ob_checkr_message, "field 'messageText'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.ob_checkr_continue_button, "field 'continueButton'", ScoopButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingCheckrFailedView target = this.target;
    // A second unbind call throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.messageText = null;
    target.continueButton = null;
    target.cancelButton = null;
  }
}
