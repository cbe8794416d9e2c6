/*
 * Fills the header, from, to and progress bar fields of a RouteSummaryView by id lookup and clears
 * them on unbind.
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

public class RouteSummaryView_ViewBinding implements Unbinder {
    private RouteSummaryView target;

    @UiThread
    public RouteSummaryView_ViewBinding(RouteSummaryView target) {
        // The view is its own search root, since the layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public RouteSummaryView_ViewBinding(RouteSummaryView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is absent or the view has
        // another type, so layout mismatches show up at bind time.
        target.header = Utils.findRequiredViewAsType(source, R.id.pending_addresses_header, "field 'header'", TextView.class);
        target.fromTitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_from_title, "field 'fromTitle'", TextView.class);
        target.toTitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_to_title, "field 'toTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pending_details_shiftworking_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RouteSummaryView target = this.target;
        // Clearing target before the fields makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.fromTitle = null;
        target.toTitle = null;
        target.progressBar = null;
    }
}
