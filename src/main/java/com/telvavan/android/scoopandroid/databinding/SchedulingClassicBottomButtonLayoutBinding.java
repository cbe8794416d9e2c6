/*
 * Binds the bottom scheduling bar layout: a `RelativeLayout` root plus fifteen children covering
 * the drive and ride cost rows, the pricing wrappers, the carpool credits row, a divider and the
 * schedule button. `inflate` creates the tree from
 * `R.layout.scheduling_classic_bottom_button_layout` and always ends in `bind`. `bind` resolves
 * every child by id before the private constructor stores them. The result is an object whose
 * public fields are set once and never reassigned, so callers can read them directly instead of
 * repeating `findViewById`.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class SchedulingClassicBottomButtonLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through `getRoot`, which returns this same instance
   * typed as `RelativeLayout`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final ConstraintLayout driveCostLayout;

  @NonNull
  public final TextView driveCostPay;

  @NonNull
  public final TextView driveCostText;

  @NonNull
  public final ConstraintLayout pricingLayout;

  @NonNull
  public final ConstraintLayout pricingPayAndReceiveWrapper;

  @NonNull
  public final ConstraintLayout rideCostLayout;

  @NonNull
  public final TextView rideCostPay;

  @NonNull
  public final TextView rideCostText;

  /**
   * Declared as plain `View`, so `bind` accepts any view class under this id; only its absence
   * fails.
   */
  @NonNull
  public final View scheduleDividerLine;

  @NonNull
  public final ImageView trCarpoolCreditsImage;

  @NonNull
  public final LinearLayout trCarpoolCreditsLayout;

  @NonNull
  public final TextView trCarpoolCreditsText;

  @NonNull
  public final ConstraintLayout trPriceDividerView;

  /**
   * Resolved through the same generic lookup as the others, so a view of a different class under
   * this id fails with `ClassCastException` at assignment, not with the missing-id message.
   */
  @NonNull
  public final ScoopButton trScheduleButton;

  /**
   * Private, so instances only come from `bind`, which has already checked every argument for
   * null.
   */
  private SchedulingClassicBottomButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull ConstraintLayout driveCostLayout,
      @NonNull TextView driveCostPay, @NonNull TextView driveCostText,
      @NonNull ConstraintLayout pricingLayout,
      @NonNull ConstraintLayout pricingPayAndReceiveWrapper,
      @NonNull ConstraintLayout rideCostLayout, @NonNull TextView rideCostPay,
      @NonNull TextView rideCostText, @NonNull View scheduleDividerLine,
      @NonNull ImageView trCarpoolCreditsImage, @NonNull LinearLayout trCarpoolCreditsLayout,
      @NonNull TextView trCarpoolCreditsText, @NonNull ConstraintLayout trPriceDividerView,
      @NonNull ScoopButton trScheduleButton) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.driveCostLayout = driveCostLayout;
    this.driveCostPay = driveCostPay;
    this.driveCostText = driveCostText;
    this.pricingLayout = pricingLayout;
    this.pricingPayAndReceiveWrapper = pricingPayAndReceiveWrapper;
    this.rideCostLayout = rideCostLayout;
    this.rideCostPay = rideCostPay;
    this.rideCostText = rideCostText;
    this.scheduleDividerLine = scheduleDividerLine;
    this.trCarpoolCreditsImage = trCarpoolCreditsImage;
    this.trCarpoolCreditsLayout = trCarpoolCreditsLayout;
    this.trCarpoolCreditsText = trCarpoolCreditsText;
    this.trPriceDividerView = trPriceDividerView;
    this.trScheduleButton = trScheduleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingClassicBottomButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own `layout_` attributes have no container to produce params
    // from, so the caller must set params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingClassicBottomButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent only shapes the layout
    // params. Attaching happens through `addView` below, which needs a non-null parent whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.scheduling_classic_bottom_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in the order they are declared, and the first null ends the search. If
   * several ids are missing, only the earliest in that order appears in the exception. Adding a
   * child means adding its lookup here, a constructor parameter and a field, all in matching
   * order.
   */
  @NonNull
  public static SchedulingClassicBottomButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.drive_cost_layout;
      ConstraintLayout driveCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveCostLayout == null) {
        break missingId;
      }

      id = R.id.drive_cost_pay;
      TextView driveCostPay = ViewBindings.findChildViewById(rootView, id);
      if (driveCostPay == null) {
        break missingId;
      }

      id = R.id.drive_cost_text;
      TextView driveCostText = ViewBindings.findChildViewById(rootView, id);
      if (driveCostText == null) {
        break missingId;
      }

      id = R.id.pricing_layout;
      ConstraintLayout pricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.pricing_pay_and_receive_wrapper;
      ConstraintLayout pricingPayAndReceiveWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pricingPayAndReceiveWrapper == null) {
        break missingId;
      }

      id = R.id.ride_cost_layout;
      ConstraintLayout rideCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideCostLayout == null) {
        break missingId;
      }

      id = R.id.ride_cost_pay;
      TextView rideCostPay = ViewBindings.findChildViewById(rootView, id);
      if (rideCostPay == null) {
        break missingId;
      }

      id = R.id.ride_cost_text;
      TextView rideCostText = ViewBindings.findChildViewById(rootView, id);
      if (rideCostText == null) {
        break missingId;
      }

      id = R.id.schedule_divider_line;
      View scheduleDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDividerLine == null) {
        break missingId;
      }

      id = R.id.tr_carpool_credits_image;
      ImageView trCarpoolCreditsImage = ViewBindings.findChildViewById(rootView, id);
      if (trCarpoolCreditsImage == null) {
        break missingId;
      }

      id = R.id.tr_carpool_credits_layout;
      LinearLayout trCarpoolCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trCarpoolCreditsLayout == null) {
        break missingId;
      }

      id = R.id.tr_carpool_credits_text;
      TextView trCarpoolCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (trCarpoolCreditsText == null) {
        break missingId;
      }

      id = R.id.tr_price_divider_view;
      ConstraintLayout trPriceDividerView = ViewBindings.findChildViewById(rootView, id);
      if (trPriceDividerView == null) {
        break missingId;
      }

      id = R.id.tr_schedule_button;
      ScoopButton trScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (trScheduleButton == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups pass, so a non-`RelativeLayout` root
      // throws `ClassCastException` instead of naming an id.
      return new SchedulingClassicBottomButtonLayoutBinding((RelativeLayout) rootView,
          bottomBarContainer, driveCostLayout, driveCostPay, driveCostText, pricingLayout,
          pricingPayAndReceiveWrapper, rideCostLayout, rideCostPay, rideCostText,
          scheduleDividerLine, trCarpoolCreditsImage, trCarpoolCreditsLayout, trCarpoolCreditsText,
          trPriceDividerView, trScheduleButton);
    }
    // Example: if `ride_cost_pay` is the only missing view, the seven lookups before it succeed.
    // `id` holds `R.id.ride_cost_pay` at the break, and the message ends with that resource's
    // `package:id/ride_cost_pay` name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
