/*
 * Binds an OnboardingCreditCardView to the child views of a source view. The constructor looks up
 * each required view by resource id and stores it in the target's fields. It also attaches
 * debounced click handlers that forward save and cancel presses to the target's onNextClicked and
 * onCancelClicked. unbind reverses all of this once; the target reference doubles as the bound
 * flag, so a second call throws.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * View bindings for {@link OnboardingCreditCardView}.
 */

public class OnboardingCreditCardView_ViewBinding implements Unbinder {
  private OnboardingCreditCardView target;

  /**
   * The save and cancel views are held here so unbind can remove their click listeners; the cancel
   * button is never stored on the target, so cancelButtonView is its only reference.
   */
  private View saveButtonView;

  private View cancelButtonView;

  @UiThread
  public OnboardingCreditCardView_ViewBinding(OnboardingCreditCardView target) {
    // Uses the target itself as the root to search, so the bound views must be among its own
    // children.
    this(target, target);
  }

  @UiThread
  public OnboardingCreditCardView_ViewBinding(final OnboardingCreditCardView target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pricingAmountText = Utils.findRequiredViewAsType(source, R.id.ob_payment_pricing_amount, "field 'pricingAmountText'", TextView.class);
    target.pricingAmountPerTripText = Utils.findRequiredViewAsType(source, R.id.ob_payment_pricing_per_trip, "field 'pricingAmountPerTripText'", TextView.class);
    target.pricingAmountTextTitle = Utils.findRequiredViewAsType(source, R.id.ob_payment_pricing_amount_title, "field 'pricingAmountTextTitle'", TextView.class);
    target.creditCardForm = Utils.findRequiredViewAsType(source, R.id.credit_card_form, "field 'creditCardForm'", CreditCardForm.class);
    target.paymentSubtitle = Utils.findRequiredViewAsType(source, R.id.ob_payment_subtitle, "field 'paymentSubtitle'", TextView.class);
    // Looked up as a plain View first so one reference serves both the cast into saveButton and
    // the click listener; the description names both uses in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onNextClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", ScoopButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingCreditCardView target = this.target;
    // Clearing target first means any later call fails this check; the fields are then nulled so
    // the target no longer holds the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;
    target.pricingAmountText = null;
    target.pricingAmountPerTripText = null;
    target.pricingAmountTextTitle = null;
    target.creditCardForm = null;
    target.paymentSubtitle = null;
    target.saveButton = null;

    // Removing the listeners stops a late click from calling into a target that has been unbound.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
