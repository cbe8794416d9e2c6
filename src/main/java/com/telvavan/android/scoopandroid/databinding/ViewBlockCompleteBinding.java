/*
 * Wraps the block complete layout, whose root is a RelativeLayout, exposing its take and cancel
 * trip buttons with their label and price text and a detail text. The inflate overloads inflate
 * the layout, attach it only when asked, and pass it to bind. bind checks seven child IDs in a
 * fixed order and throws on the first one missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewBlockCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, separate from the cancelTripButton layout; the two are found under different IDs.
   */
  @NonNull
  public final TextView btnBlockConfirmCancelCarpool;

  @NonNull
  public final TextView btnBlockConfirmTakeCarpool;

  /**
   * The clickable area is this RelativeLayout container, while the labels are separate TextView
   * fields.
   */
  @NonNull
  public final RelativeLayout cancelTripButton;

  @NonNull
  public final TextView cancelWhatsNext;

  @NonNull
  public final TextView takeButtonPrice;

  /**
   * Takes the same form as cancelTripButton: a RelativeLayout found by its own ID, with its price
   * and label held in separate TextView fields.
   */
  @NonNull
  public final RelativeLayout takeTripButton;

  @NonNull
  public final TextView txtBlockCompleteDetail;

  private ViewBlockCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBlockConfirmCancelCarpool, @NonNull TextView btnBlockConfirmTakeCarpool,
      @NonNull RelativeLayout cancelTripButton, @NonNull TextView cancelWhatsNext,
      @NonNull TextView takeButtonPrice, @NonNull RelativeLayout takeTripButton,
      @NonNull TextView txtBlockCompleteDetail) {
    this.rootView = rootView;
    this.btnBlockConfirmCancelCarpool = btnBlockConfirmCancelCarpool;
    this.btnBlockConfirmTakeCarpool = btnBlockConfirmTakeCarpool;
    this.cancelTripButton = cancelTripButton;
    this.cancelWhatsNext = cancelWhatsNext;
    this.takeButtonPrice = takeButtonPrice;
    this.takeTripButton = takeTripButton;
    this.txtBlockCompleteDetail = txtBlockCompleteDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent supplied lets RelativeLayout parameters come from the
    // parent without adding the view; the branch below adds it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_block_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so a layout missing both trip buttons reports
    // cancel_trip_button, the one checked first.
    missingId: {
      id = R.id.btn_block_confirm_cancel_carpool;
      TextView btnBlockConfirmCancelCarpool = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockConfirmCancelCarpool == null) {
        break missingId;
      }

      id = R.id.btn_block_confirm_take_carpool;
      TextView btnBlockConfirmTakeCarpool = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockConfirmTakeCarpool == null) {
        break missingId;
      }

      id = R.id.cancel_trip_button;
      RelativeLayout cancelTripButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTripButton == null) {
        break missingId;
      }

      id = R.id.cancel_whats_next;
      TextView cancelWhatsNext = ViewBindings.findChildViewById(rootView, id);
      if (cancelWhatsNext == null) {
        break missingId;
      }

      id = R.id.take_button_price;
      TextView takeButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (takeButtonPrice == null) {
        break missingId;
      }

      id = R.id.take_trip_button;
      RelativeLayout takeTripButton = ViewBindings.findChildViewById(rootView, id);
      if (takeTripButton == null) {
        break missingId;
      }

      id = R.id.txt_block_complete_detail;
      TextView txtBlockCompleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockCompleteDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException
      // even when all seven children exist.
      return new ViewBlockCompleteBinding((RelativeLayout) rootView, btnBlockConfirmCancelCarpool,
          btnBlockConfirmTakeCarpool, cancelTripButton, cancelWhatsNext, takeButtonPrice,
          takeTripButton, txtBlockCompleteDetail);
    }
    // id still holds the failed lookup's ID and is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
