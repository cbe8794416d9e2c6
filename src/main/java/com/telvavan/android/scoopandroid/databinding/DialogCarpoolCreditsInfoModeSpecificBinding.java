/*
 * Inflates or wraps the dialog_carpool_credits_info_mode_specific layout, a RoundedLinearLayout
 * holding a close ScoopButton and four TextViews, and exposes them as public final fields. Both
 * inflate overloads hand the new root to bind. bind checks the five ids in a fixed order and
 * constructs the binding only if all are found. Otherwise it throws a NullPointerException naming
 * the first missing one, so a returned instance never holds a null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogCarpoolCreditsInfoModeSpecificBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton scheduleCarpoolCreditInfoCloseButton;

  @NonNull
  public final TextView scheduleCarpoolCreditInfoTitleText;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewForRideOrDrive;

  @NonNull
  public final TextView textviewPaymentDirection;

  /**
   * Private, so only bind can create instances, and it does so after every view has been checked.
   */
  private DialogCarpoolCreditsInfoModeSpecificBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton scheduleCarpoolCreditInfoCloseButton,
      @NonNull TextView scheduleCarpoolCreditInfoTitleText, @NonNull TextView textviewAmount,
      @NonNull TextView textviewForRideOrDrive, @NonNull TextView textviewPaymentDirection) {
    this.rootView = rootView;
    this.scheduleCarpoolCreditInfoCloseButton = scheduleCarpoolCreditInfoCloseButton;
    this.scheduleCarpoolCreditInfoTitleText = scheduleCarpoolCreditInfoTitleText;
    this.textviewAmount = textviewAmount;
    this.textviewForRideOrDrive = textviewForRideOrDrive;
    this.textviewPaymentDirection = textviewPaymentDirection;
  }

  /**
   * Returns the RoundedLinearLayout type rather than View, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarpoolCreditsInfoModeSpecificBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarpoolCreditsInfoModeSpecificBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this layout's root is returned; a non-null parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.dialog_carpool_credits_info_mode_specific, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarpoolCreditsInfoModeSpecificBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The failing id is whichever comes first below. With textview_amount and
    // textview_payment_direction both missing, the message names textview_amount.
    missingId: {
      id = R.id.schedule_carpool_credit_info_close_button;
      ScoopButton scheduleCarpoolCreditInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.schedule_carpool_credit_info_title_text;
      TextView scheduleCarpoolCreditInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCarpoolCreditInfoTitleText == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_for_ride_or_drive;
      TextView textviewForRideOrDrive = ViewBindings.findChildViewById(rootView, id);
      if (textviewForRideOrDrive == null) {
        break missingId;
      }

      id = R.id.textview_payment_direction;
      TextView textviewPaymentDirection = ViewBindings.findChildViewById(rootView, id);
      if (textviewPaymentDirection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundedLinearLayout, even after
      // all five lookups succeed.
      return new DialogCarpoolCreditsInfoModeSpecificBinding((RoundedLinearLayout) rootView,
          scheduleCarpoolCreditInfoCloseButton, scheduleCarpoolCreditInfoTitleText, textviewAmount,
          textviewForRideOrDrive, textviewPaymentDirection);
    }
    // getResourceName converts the stored int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
