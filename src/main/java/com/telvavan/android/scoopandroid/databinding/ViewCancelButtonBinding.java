/*
 * Connects the cancel trip button layout to typed fields. Its clickable element is a
 * RelativeLayout, with text views for the cancel label, a waived notice and a fee title and
 * amount, and a LinearLayout that holds the fee. inflate builds the view tree from the layout
 * resource and passes it to bind. bind finds all six views under the root in a fixed order or
 * throws. Showing or hiding the fee and waived views is left to the code that uses the binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout, not a Button, so it needs its own click listener.
   */
  @NonNull
  public final RelativeLayout cancelTripButton;

  @NonNull
  public final TextView feeAmount;

  /**
   * Fee section container; its visibility can hide feeTitle and feeAmount as a group when they sit
   * inside it.
   */
  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView txtCancelTrip;

  /**
   * Text view separate from txtCancelTrip; both are always bound, whichever one is shown.
   */
  @NonNull
  public final TextView txtCancelTripWaived;

  private ViewCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelTripButton, @NonNull TextView feeAmount,
      @NonNull LinearLayout feeLayout, @NonNull TextView feeTitle,
      @NonNull TextView txtCancelTrip, @NonNull TextView txtCancelTripWaived) {
    this.rootView = rootView;
    this.cancelTripButton = cancelTripButton;
    this.feeAmount = feeAmount;
    this.feeLayout = feeLayout;
    this.feeTitle = feeTitle;
    this.txtCancelTrip = txtCancelTrip;
    this.txtCancelTripWaived = txtCancelTripWaived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below is the one place the
    // view is attached.
    View root = inflater.inflate(R.layout.view_cancel_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelButtonBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: cancelTripButton, feeAmount, feeLayout, feeTitle, txtCancelTrip,
      // txtCancelTripWaived; the first missing one stops the search.
      id = R.id.cancel_trip_button;
      RelativeLayout cancelTripButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripButton == null) {
        break missingId;
      }

      id = R.id.fee_amount;
      TextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.fee_layout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.fee_title;
      TextView feeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feeTitle == null) {
        break missingId;
      }

      id = R.id.txt_cancel_trip;
      TextView txtCancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelTrip == null) {
        break missingId;
      }

      id = R.id.txt_cancel_trip_waived;
      TextView txtCancelTripWaived = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelTripWaived == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewCancelButtonBinding((LinearLayout) rootView, cancelTripButton, feeAmount,
          feeLayout, feeTitle, txtCancelTrip, txtCancelTripWaived);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
