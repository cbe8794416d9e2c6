/*
 * Binds the six views of OnboardingCheckrView from a source view. Taps on its cancel and next
 * buttons are routed to onCancelClicked and onNextClicked through debouncing click listeners. The
 * two clickable views are kept in fields, so unbind can detach their listeners after nulling the
 * target's fields. Each lookup throws when the id is missing or the view has the wrong type.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class OnboardingCheckrView_ViewBinding implements Unbinder {
  private OnboardingCheckrView target;

  private View cancelButtonView;

  private View nextButtonView;

  @UiThread
  public OnboardingCheckrView_ViewBinding(OnboardingCheckrView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingCheckrView_ViewBinding(final OnboardingCheckrView target, View source) {
    this.target = target;

    target.terms = Utils.findRequiredViewAsType(source, R.id.ob_checkr_terms, "field 'terms'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.ob_checkr_agreement, "field 'agreement'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.ob_checkr_checkbox, "field 'checkBox'", CheckBox.class);
    // Each button view is found once and reused both for the field cast and for the click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", ScoopButton.class);
    cancelButtonView = view;
    // The listener holds the final target, so taps keep reaching the view until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.st_add_address_next_button, "field 'nextButton'", ScoopButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingCheckrView target = this.target;
    // Calling unbind twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terms = null;
    target.agreement = null;
    target.checkBox = null;
    target.cancelButton = null;
    target.nextButton = null;
    target.progressBar = null;

    // Removing the listeners stops later taps from calling into a view whose fields are now null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
