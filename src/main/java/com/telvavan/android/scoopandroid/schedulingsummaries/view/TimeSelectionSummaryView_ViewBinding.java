/*
 * Fills the six TextView fields of a TimeSelectionSummaryView by id lookup and clears them on
 * unbind, per ButterKnife's Unbinder contract; unbind may run only once per instance.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TimeSelectionSummaryView_ViewBinding implements Unbinder {
    private TimeSelectionSummaryView target;

    @UiThread
    public TimeSelectionSummaryView_ViewBinding(TimeSelectionSummaryView target) {
        // Searches from the view itself, which holds the inflated details_pending_sw_time layout.
        this(target, target);
    }

    @UiThread
    public TimeSelectionSummaryView_ViewBinding(TimeSelectionSummaryView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is not a
        // TextView, so layout changes fail at bind time instead of leaving a null field.
        target.startTitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_range_start_title_text, "field 'startTitle'", TextView.class);
        target.startSubtitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_range_start_subtitle_text, "field 'startSubtitle'", TextView.class);
        target.toText = Utils.findRequiredViewAsType(source, R.id.pending_cell_range_to, "field 'toText'", TextView.class);
        target.endTitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_range_end_title_text, "field 'endTitle'", TextView.class);
        target.endSubtitle = Utils.findRequiredViewAsType(source, R.id.pending_cell_range_end_subtitle_text, "field 'endSubtitle'", TextView.class);
        target.timePreferenceTitle = Utils.findRequiredViewAsType(source, R.id.pending_time_preference_text, "field 'timePreferenceTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimeSelectionSummaryView target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException
        // rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTitle = null;
        target.startSubtitle = null;
        target.toText = null;
        target.endTitle = null;
        target.endSubtitle = null;
        target.timePreferenceTitle = null;
    }
}
