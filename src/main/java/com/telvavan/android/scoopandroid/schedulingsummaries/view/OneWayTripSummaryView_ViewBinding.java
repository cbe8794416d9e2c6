/*
 * Fills the four view fields of a OneWayTripSummaryView by id lookup and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class OneWayTripSummaryView_ViewBinding implements Unbinder {
    private OneWayTripSummaryView target;

    @UiThread
    public OneWayTripSummaryView_ViewBinding(OneWayTripSummaryView target) {
        // Uses the view itself as the search root, since the layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public OneWayTripSummaryView_ViewBinding(OneWayTripSummaryView target, View source) {
        this.target = target;

        // Each lookup fails fast with the quoted field name if the id is missing or the view has
        // another type, so a layout change surfaces here rather than as a later null.
        target.routeView = Utils.findRequiredViewAsType(source, R.id.pending_route, "field 'routeView'", RouteSummaryView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.pending_time, "field 'timeView'", TimeSelectionSummaryView.class);
        target.costText = Utils.findRequiredViewAsType(source, R.id.pending_cost, "field 'costText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pending_details_shiftworking_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OneWayTripSummaryView target = this.target;
        // Nulling target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.routeView = null;
        target.timeView = null;
        target.costText = null;
        target.progressBar = null;
    }
}
