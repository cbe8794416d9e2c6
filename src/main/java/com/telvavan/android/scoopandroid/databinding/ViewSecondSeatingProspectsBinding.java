/*
 * Gives typed access to the prospects screen: the recycler view, the route view with its divider,
 * the trip request details, the empty-state containers, and a nested binding for an included
 * empty-state layout. inflate builds R.layout.view_second_seating_prospects and hands its root to
 * bind; bind can also wrap an existing view. bind checks seven child IDs in order and then binds
 * the included empty-state view through ViewSecondSeatingProspectsEmptyStateBinding.bind. A
 * missing view at either level throws NullPointerException, so a returned binding is fully
 * populated down to the nested title and detail texts.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingDriverTripRequestDetailsLayout;
import com.telvavan.android.scoopandroid.secondseating.view.VerticalRouteView;

  public final class ViewSecondSeatingProspectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ssProspectLayoutEmptyState;

  @NonNull
  public final NestedScrollView ssProspectLayoutEmptyStateView;

  @NonNull
  public final RecyclerView ssProspectRecyclerView;

  @NonNull
  public final VerticalRouteView ssProspectRouteView;

  @NonNull
  public final View ssProspectRouteViewDivider;

  @NonNull
  public final SecondSeatingDriverTripRequestDetailsLayout ssProspectTripRequestDetails;

  /**
   * This field holds the nested binding, not a View. Reach the included layout's root through its
   * getRoot and its texts through its own fields.
   */
  @NonNull
  public final ViewSecondSeatingProspectsEmptyStateBinding ssProspectsEmptyState;

  private ViewSecondSeatingProspectsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ssProspectLayoutEmptyState,
      @NonNull NestedScrollView ssProspectLayoutEmptyStateView,
      @NonNull RecyclerView ssProspectRecyclerView, @NonNull VerticalRouteView ssProspectRouteView,
      @NonNull View ssProspectRouteViewDivider,
      @NonNull SecondSeatingDriverTripRequestDetailsLayout ssProspectTripRequestDetails,
      @NonNull ViewSecondSeatingProspectsEmptyStateBinding ssProspectsEmptyState) {
    this.rootView = rootView;
    this.ssProspectLayoutEmptyState = ssProspectLayoutEmptyState;
    this.ssProspectLayoutEmptyStateView = ssProspectLayoutEmptyStateView;
    this.ssProspectRecyclerView = ssProspectRecyclerView;
    this.ssProspectRouteView = ssProspectRouteView;
    this.ssProspectRouteViewDivider = ssProspectRouteViewDivider;
    this.ssProspectTripRequestDetails = ssProspectTripRequestDetails;
    this.ssProspectsEmptyState = ssProspectsEmptyState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondSeatingProspectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondSeatingProspectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root; with true the inflater
    // returns the parent, and bind would search the wrong view. Passing the parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.view_second_seating_prospects, parent, false);
    // Requires a non-null parent; true with null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondSeatingProspectsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.ss_prospect_layout_empty_state;
      LinearLayout ssProspectLayoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectLayoutEmptyState == null) {
        break missingId;
      }

      id = R.id.ss_prospect_layout_empty_state_view;
      NestedScrollView ssProspectLayoutEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectLayoutEmptyStateView == null) {
        break missingId;
      }

      id = R.id.ss_prospect_recycler_view;
      RecyclerView ssProspectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectRecyclerView == null) {
        break missingId;
      }

      id = R.id.ss_prospect_route_view;
      VerticalRouteView ssProspectRouteView = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectRouteView == null) {
        break missingId;
      }

      id = R.id.ss_prospect_route_view_divider;
      // Typed as a plain View, so any view carrying this ID passes the check.
      View ssProspectRouteViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectRouteViewDivider == null) {
        break missingId;
      }

      id = R.id.ss_prospect_trip_request_details;
      SecondSeatingDriverTripRequestDetailsLayout ssProspectTripRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectTripRequestDetails == null) {
        break missingId;
      }

      id = R.id.ss_prospects_empty_state;
      // Looked up as a plain View because it is only wrapped in the next step.
      View ssProspectsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectsEmptyState == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and casts its root to
      // LinearLayout. If the detail or title text is absent, its NullPointerException names that
      // inner ID and propagates out of this method uncaught.
      ViewSecondSeatingProspectsEmptyStateBinding binding_ssProspectsEmptyState = ViewSecondSeatingProspectsEmptyStateBinding.bind(ssProspectsEmptyState);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewSecondSeatingProspectsBinding((RelativeLayout) rootView,
          ssProspectLayoutEmptyState, ssProspectLayoutEmptyStateView, ssProspectRecyclerView,
          ssProspectRouteView, ssProspectRouteViewDivider, ssProspectTripRequestDetails,
          binding_ssProspectsEmptyState);
    }
    // id still holds the ID that failed. For example, if the recycler view and the route view are
    // both absent, the message names ss_prospect_recycler_view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
