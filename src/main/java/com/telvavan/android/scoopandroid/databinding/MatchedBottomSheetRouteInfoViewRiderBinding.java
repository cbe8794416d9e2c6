/*
 * Binds the rider route info layout to final fields. Its LinearLayout root holds a text container,
 * a pickup time text view and a clickable route area. Instances come from inflate, which delegates
 * to bind, or from bind directly. bind requires all three children and throws an exception that
 * names the first one missing.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class MatchedBottomSheetRouteInfoViewRiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTextviews;

  @NonNull
  public final TextView textviewPickupTime;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout viewRouteClickableArea;

  /**
   * Private, and bind is its only caller, so every field is non-null.
   */
  private MatchedBottomSheetRouteInfoViewRiderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTextviews, @NonNull TextView textviewPickupTime,
      @NonNull LinearLayout viewRouteClickableArea) {
    this.rootView = rootView;
    this.containerTextviews = containerTextviews;
    this.textviewPickupTime = textviewPickupTime;
    this.viewRouteClickableArea = viewRouteClickableArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetRouteInfoViewRiderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetRouteInfoViewRiderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root. parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_route_info_view_rider, parent, false);
    // A true flag with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetRouteInfoViewRiderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order. For example, with textview_pickup_time absent, the first lookup
    // succeeds, the second breaks, and id still holds R.id.textview_pickup_time.
    missingId: {
      id = R.id.container_textviews;
      LinearLayout containerTextviews = ViewBindings.findChildViewById(rootView, id);
      if (containerTextviews == null) {
        break missingId;
      }

      id = R.id.textview_pickup_time;
      TextView textviewPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewPickupTime == null) {
        break missingId;
      }

      id = R.id.view_route_clickable_area;
      LinearLayout viewRouteClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteClickableArea == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root.
      return new MatchedBottomSheetRouteInfoViewRiderBinding((LinearLayout) rootView,
          containerTextviews, textviewPickupTime, viewRouteClickableArea);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
