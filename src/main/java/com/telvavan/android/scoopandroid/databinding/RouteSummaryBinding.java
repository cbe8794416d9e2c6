/*
 * Binds the route_summary layout: a LinearLayout root with three required children, a cost
 * TextView, a RouteSummaryView and a TimeSelectionSummaryView. An instance comes from inflate,
 * which inflates and optionally attaches the layout before calling bind, or from bind on an
 * existing view. bind checks the children in the order cost, route, time. It builds the object
 * only when every lookup succeeds.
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
import com.telvavan.android.scoopandroid.schedulingsummaries.view.RouteSummaryView;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.TimeSelectionSummaryView;

public final class RouteSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pendingCost;

  @NonNull
  public final RouteSummaryView pendingRoute;

  @NonNull
  public final TimeSelectionSummaryView pendingTime;

  private RouteSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView pendingCost,
      @NonNull RouteSummaryView pendingRoute, @NonNull TimeSelectionSummaryView pendingTime) {
    this.rootView = rootView;
    this.pendingCost = pendingCost;
    this.pendingRoute = pendingRoute;
    this.pendingTime = pendingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is deferred to addView so
    // the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.route_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is exited with break on the first failed lookup, and id at that point
    // holds the failed ID.
    missingId: {
      id = R.id.pending_cost;
      TextView pendingCost = ViewBindings.findChildViewById(rootView, id);
      if (pendingCost == null) {
        break missingId;
      }

      id = R.id.pending_route;
      // The lookup is generic over its return type, so a view at pending_route that is not a
      // RouteSummaryView throws ClassCastException on this assignment.
      RouteSummaryView pendingRoute = ViewBindings.findChildViewById(rootView, id);
      if (pendingRoute == null) {
        break missingId;
      }

      id = R.id.pending_time;
      TimeSelectionSummaryView pendingTime = ViewBindings.findChildViewById(rootView, id);
      if (pendingTime == null) {
        break missingId;
      }

      // Reached only after cost, route and time were all found.
      return new RouteSummaryBinding((LinearLayout) rootView, pendingCost, pendingRoute,
          pendingTime);
    }
    // For example, a layout that has pending_cost but no pending_route stops at the second lookup.
    // It reports the name ending in id/pending_route, and pending_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
