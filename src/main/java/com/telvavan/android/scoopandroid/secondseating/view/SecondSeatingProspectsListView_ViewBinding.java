/*
 * Performs the view lookups that ButterKnife.bind requests for SecondSeatingProspectsListView,
 * assigning each @BindView field from the matching id under a root view. Construction does the
 * lookups; unbind sets every field back to null and can run only once.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SecondSeatingProspectsListView_ViewBinding implements Unbinder {
  private SecondSeatingProspectsListView target;

  @UiThread
  public SecondSeatingProspectsListView_ViewBinding(SecondSeatingProspectsListView target) {
    // Uses the view itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public SecondSeatingProspectsListView_ViewBinding(SecondSeatingProspectsListView target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing under the
    // source or the view has another type, so the layout must contain all seven views.
    target.routeView = Utils.findRequiredViewAsType(source, R.id.ss_prospect_route_view, "field 'routeView'", VerticalRouteView.class);
    target.prospectsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ss_prospect_recycler_view, "field 'prospectsRecyclerView'", RecyclerView.class);
    target.tripRequestDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ss_prospect_trip_request_details, "field 'tripRequestDetailsLayout'", SecondSeatingDriverTripRequestDetailsLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.ss_prospects_empty_state, "field 'emptyStateLayout'", LinearLayout.class);
    target.emptyStateDetail = Utils.findRequiredViewAsType(source, R.id.ss_prospects_empty_state_detail, "field 'emptyStateDetail'", TextView.class);
    target.emptyStateTitle = Utils.findRequiredViewAsType(source, R.id.ss_prospects_empty_state_title, "field 'emptyStateTitle'", TextView.class);
    target.emptyStateContainer = Utils.findRequiredViewAsType(source, R.id.ss_prospect_layout_empty_state_view, "field 'emptyStateContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after the binding drops its own reference.
    SecondSeatingProspectsListView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeView = null;
    target.prospectsRecyclerView = null;
    target.tripRequestDetailsLayout = null;
    target.emptyStateLayout = null;
    target.emptyStateDetail = null;
    target.emptyStateTitle = null;
    target.emptyStateContainer = null;
  }
}
