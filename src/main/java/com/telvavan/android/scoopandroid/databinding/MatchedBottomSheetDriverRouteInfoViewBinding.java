/*
 * Binds the driver route-info layout: a LinearLayout root with a route-details button, a map view
 * and a status text. Both inflate overloads funnel into bind, which looks up the three views in
 * order. It builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.google.android.gms.maps.MapView;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class MatchedBottomSheetDriverRouteInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton buttonRouteDetails;

  /**
   * Google Maps MapView; this binding only stores the reference, so forwarding lifecycle calls to
   * the map is left to whoever owns the binding.
   */
  @NonNull
  public final MapView matchedBottomsheetDriverRouteMap;

  @NonNull
  public final TextView textviewRouteStatus;

  private MatchedBottomSheetDriverRouteInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton buttonRouteDetails, @NonNull MapView matchedBottomsheetDriverRouteMap,
      @NonNull TextView textviewRouteStatus) {
    this.rootView = rootView;
    this.buttonRouteDetails = buttonRouteDetails;
    this.matchedBottomsheetDriverRouteMap = matchedBottomsheetDriverRouteMap;
    this.textviewRouteStatus = textviewRouteStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetDriverRouteInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetDriverRouteInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_driver_route_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetDriverRouteInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the missing view.
      id = R.id.button_route_details;
      ScoopButton buttonRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonRouteDetails == null) {
        break missingId;
      }

      id = R.id.matched_bottomsheet_driver_route_map;
      // The generic lookup is assigned straight to MapView, so a different view class under this
      // id throws ClassCastException here.
      MapView matchedBottomsheetDriverRouteMap = ViewBindings.findChildViewById(rootView, id);
      if (matchedBottomsheetDriverRouteMap == null) {
        break missingId;
      }

      id = R.id.textview_route_status;
      TextView textviewRouteStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewRouteStatus == null) {
        break missingId;
      }

      // Reached only after all three checks pass; the root must be a LinearLayout for this cast.
      return new MatchedBottomSheetDriverRouteInfoViewBinding((LinearLayout) rootView,
          buttonRouteDetails, matchedBottomsheetDriverRouteMap, textviewRouteStatus);
    }
    // Reports the first missing id, e.g. button_route_details when both it and the map are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
