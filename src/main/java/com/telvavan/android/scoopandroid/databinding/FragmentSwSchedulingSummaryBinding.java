/*
 * Turns R.layout.fragment_sw_scheduling_summary into a typed holder for its RelativeLayout root
 * and seven required descendant views. Callers can inflate, which builds the view tree and then
 * passes its root to bind. They can also call bind on a tree they already have. Both paths end in
 * the private constructor, so every instance has all eight references set. bind looks the children
 * up in a fixed order and throws at the first one it cannot find, so a layout edit that drops or
 * renames one of these ids fails at bind time instead of later in use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSwSchedulingSummaryBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, whose return type is narrowed
   * from View to RelativeLayout, so no cast is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View footerSeparator;

  @NonNull
  public final OneWayTripSummaryView routeSwGoingToShift;

  @NonNull
  public final OneWayTripSummaryView routeSwReturningFromShift;

  @NonNull
  public final ScoopButton swButtonSchedule;

  @NonNull
  public final ImageView swCarpoolCreditImage;

  @NonNull
  public final TextView swCarpoolCreditsButton;

  @NonNull
  public final LinearLayout swSummaryFooter;

  /**
   * Only bind calls this, and only after every argument has been found non-null; the fields are
   * final and are never reassigned.
   */
  private FragmentSwSchedulingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull View footerSeparator, @NonNull OneWayTripSummaryView routeSwGoingToShift,
      @NonNull OneWayTripSummaryView routeSwReturningFromShift, @NonNull ScoopButton swButtonSchedule,
      @NonNull ImageView swCarpoolCreditImage, @NonNull TextView swCarpoolCreditsButton,
      @NonNull LinearLayout swSummaryFooter) {
    this.rootView = rootView;
    this.footerSeparator = footerSeparator;
    this.routeSwGoingToShift = routeSwGoingToShift;
    this.routeSwReturningFromShift = routeSwReturningFromShift;
    this.swButtonSchedule = swButtonSchedule;
    this.swCarpoolCreditImage = swCarpoolCreditImage;
    this.swCarpoolCreditsButton = swCarpoolCreditsButton;
    this.swSummaryFooter = swSummaryFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwSchedulingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is returned detached and no parent is
    // involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwSchedulingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added below by
    // hand. A parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sw_scheduling_summary, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwSchedulingSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if footer_separator is found but
    // route_sw_going_to_shift is not, id equals R.id.route_sw_going_to_shift when the message is
    // built.
    missingId: {
      id = R.id.footer_separator;
      View footerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.route_sw_going_to_shift;
      OneWayTripSummaryView routeSwGoingToShift = ViewBindings.findChildViewById(rootView, id);
      if (routeSwGoingToShift == null) {
        break missingId;
      }

      id = R.id.route_sw_returning_from_shift;
      OneWayTripSummaryView routeSwReturningFromShift = ViewBindings.findChildViewById(rootView, id);
      if (routeSwReturningFromShift == null) {
        break missingId;
      }

      id = R.id.sw_button_schedule;
      ScoopButton swButtonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swButtonSchedule == null) {
        break missingId;
      }

      id = R.id.sw_carpool_credit_image;
      ImageView swCarpoolCreditImage = ViewBindings.findChildViewById(rootView, id);
      if (swCarpoolCreditImage == null) {
        break missingId;
      }

      id = R.id.sw_carpool_credits_button;
      TextView swCarpoolCreditsButton = ViewBindings.findChildViewById(rootView, id);
      if (swCarpoolCreditsButton == null) {
        break missingId;
      }

      id = R.id.sw_summary_footer;
      LinearLayout swSummaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (swSummaryFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. By this point all
      // seven children are known to be non-null.
      return new FragmentSwSchedulingSummaryBinding((RelativeLayout) rootView, footerSeparator,
          routeSwGoingToShift, routeSwReturningFromShift, swButtonSchedule, swCarpoolCreditImage,
          swCarpoolCreditsButton, swSummaryFooter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
