/*
 * Binds the payment layout, rooted in a ScrollView, to typed fields: cancel and save ScoopButtons,
 * a CreditCardForm, a ProgressBar and five TextViews for pricing text, subtitle and title. Callers
 * get an instance only through inflate or bind. inflate builds the view tree and hands its root to
 * bind, which resolves nine ids in a fixed order. Every field is final and checked non-null before
 * construction, so code using the binding can read any view without null checks.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewPaymentBinding implements ViewBinding {
  /**
   * The ScrollView that bind received; getRoot returns it so callers can place it on a screen or
   * set it as content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScoopButton cancelButton;

  /**
   * Typed as CreditCardForm so callers can use its own methods with no cast. The generic lookup in
   * bind assigns into this type, so a view of another class at that id fails at assignment.
   */
  @NonNull
  public final CreditCardForm creditCardForm;

  @NonNull
  public final TextView obPaymentPricingAmount;

  @NonNull
  public final TextView obPaymentPricingAmountTitle;

  @NonNull
  public final TextView obPaymentPricingPerTrip;

  @NonNull
  public final TextView obPaymentSubtitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScoopButton saveButton;

  @NonNull
  public final TextView title;

  private ViewPaymentBinding(@NonNull ScrollView rootView, @NonNull ScoopButton cancelButton,
      @NonNull CreditCardForm creditCardForm, @NonNull TextView obPaymentPricingAmount,
      @NonNull TextView obPaymentPricingAmountTitle, @NonNull TextView obPaymentPricingPerTrip,
      @NonNull TextView obPaymentSubtitle, @NonNull ProgressBar progress,
      @NonNull ScoopButton saveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.creditCardForm = creditCardForm;
    this.obPaymentPricingAmount = obPaymentPricingAmount;
    this.obPaymentPricingAmountTitle = obPaymentPricingAmountTitle;
    this.obPaymentPricingPerTrip = obPaymentPricingPerTrip;
    this.obPaymentSubtitle = obPaymentSubtitle;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root is left detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done below, so the returned view is
    // the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception.
    int id;
    // Example: when cancel_button is found but credit_card_form is not, the break happens with id
    // equal to R.id.credit_card_form, and the exception names that resource.
    missingId: {
      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.credit_card_form;
      CreditCardForm creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      id = R.id.ob_payment_pricing_amount;
      TextView obPaymentPricingAmount = ViewBindings.findChildViewById(rootView, id);
      if (obPaymentPricingAmount == null) {
        break missingId;
      }

      id = R.id.ob_payment_pricing_amount_title;
      TextView obPaymentPricingAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (obPaymentPricingAmountTitle == null) {
        break missingId;
      }

      id = R.id.ob_payment_pricing_per_trip;
      TextView obPaymentPricingPerTrip = ViewBindings.findChildViewById(rootView, id);
      if (obPaymentPricingPerTrip == null) {
        break missingId;
      }

      id = R.id.ob_payment_subtitle;
      TextView obPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (obPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_button;
      ScoopButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewPaymentBinding((ScrollView) rootView, cancelButton, creditCardForm,
          obPaymentPricingAmount, obPaymentPricingAmountTitle, obPaymentPricingPerTrip,
          obPaymentSubtitle, progress, saveButton, title);
    }
    // getResourceName gives the full package:type/entry name of the id for the message; this line
    // runs only after a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
