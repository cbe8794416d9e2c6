/*
 * Binds the details_pending_shift_working layout, whose root is a ScrollView, to typed references
 * for two trip summary views (from and to routes), a title and a detail text, an edit button for
 * each route, and a cancel button with its layout. inflate produces the tree and bind fills the
 * fields after confirming each id resolves, throwing with the id's resource name when one does
 * not.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DetailsPendingShiftWorkingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OneWayTripSummaryView fromShiftRoute;

  @NonNull
  public final ScoopButton pendingCancelButton;

  @NonNull
  public final LinearLayout pendingCancelButtonLayout;

  @NonNull
  public final TextView pendingDetail;

  @NonNull
  public final ScoopButton pendingEditFromShift;

  @NonNull
  public final ScoopButton pendingEditToShift;

  @NonNull
  public final TextView pendingTitle;

  @NonNull
  public final OneWayTripSummaryView toShiftRoute;

  private DetailsPendingShiftWorkingBinding(@NonNull ScrollView rootView,
      @NonNull OneWayTripSummaryView fromShiftRoute, @NonNull ScoopButton pendingCancelButton,
      @NonNull LinearLayout pendingCancelButtonLayout, @NonNull TextView pendingDetail,
      @NonNull ScoopButton pendingEditFromShift, @NonNull ScoopButton pendingEditToShift,
      @NonNull TextView pendingTitle, @NonNull OneWayTripSummaryView toShiftRoute) {
    this.rootView = rootView;
    this.fromShiftRoute = fromShiftRoute;
    this.pendingCancelButton = pendingCancelButton;
    this.pendingCancelButtonLayout = pendingCancelButtonLayout;
    this.pendingDetail = pendingDetail;
    this.pendingEditFromShift = pendingEditFromShift;
    this.pendingEditToShift = pendingEditToShift;
    this.pendingTitle = pendingTitle;
    this.toShiftRoute = toShiftRoute;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPendingShiftWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPendingShiftWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would then return the parent instead of the
    // ScrollView that bind must cast.
    View root = inflater.inflate(R.layout.details_pending_shift_working, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPendingShiftWorkingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels apart from variables, so they don't clash. Every exit from the block other than the
    // return is a break, which leaves id set to the failed lookup.
    missingId: {
      id = R.id.from_shift_route;
      OneWayTripSummaryView fromShiftRoute = ViewBindings.findChildViewById(rootView, id);
      if (fromShiftRoute == null) {
        break missingId;
      }

      // pending_cancel_button is looked up before pending_cancel_button_layout, so with both
      // absent the error names the button.
      id = R.id.pending_cancel_button;
      ScoopButton pendingCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelButton == null) {
        break missingId;
      }

      id = R.id.pending_cancel_button_layout;
      LinearLayout pendingCancelButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelButtonLayout == null) {
        break missingId;
      }

      id = R.id.pending_detail;
      TextView pendingDetail = ViewBindings.findChildViewById(rootView, id);
      if (pendingDetail == null) {
        break missingId;
      }

      id = R.id.pending_edit_from_shift;
      ScoopButton pendingEditFromShift = ViewBindings.findChildViewById(rootView, id);
      if (pendingEditFromShift == null) {
        break missingId;
      }

      id = R.id.pending_edit_to_shift;
      ScoopButton pendingEditToShift = ViewBindings.findChildViewById(rootView, id);
      if (pendingEditToShift == null) {
        break missingId;
      }

      id = R.id.pending_title;
      TextView pendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitle == null) {
        break missingId;
      }

      id = R.id.to_shift_route;
      // to_shift_route is checked last; if only it is missing, all seven earlier lookups have
      // already succeeded and the error names to_shift_route.
      OneWayTripSummaryView toShiftRoute = ViewBindings.findChildViewById(rootView, id);
      if (toShiftRoute == null) {
        break missingId;
      }

      // Both trip summaries share one class, so only the argument order here keeps from and to
      // apart; a swap of the first and last view arguments would still compile.
      return new DetailsPendingShiftWorkingBinding((ScrollView) rootView, fromShiftRoute,
          pendingCancelButton, pendingCancelButtonLayout, pendingDetail, pendingEditFromShift,
          pendingEditToShift, pendingTitle, toShiftRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown; its message carries the full resource name of the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
