/*
 * Connects TimelineCell's entry list and header fields to their views and clears them again on
 * unbind, which may run only once.
 */
package com.telvavan.android.scoopandroid.timeline.cell.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TimelineCell_ViewBinding implements Unbinder {
    private TimelineCell target;

    @UiThread
    public TimelineCell_ViewBinding(TimelineCell target) {
        // Uses the cell itself as the root to search.
        this(target, target);
    }

    @UiThread
    public TimelineCell_ViewBinding(TimelineCell target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view found has a different
        // type.
        target.trTimelineEntryList = Utils.findRequiredViewAsType(source, R.id.txt_timeline_card_list,
                "field 'trTimelineEntryList'", LinearLayout.class);
        target.txtTimelineHeader = Utils.findRequiredViewAsType(source, R.id.txt_timeline_card_header,
                "field 'txtTimelineHeader'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimelineCell target = this.target;
        // Throws on a second unbind; the target is dropped before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trTimelineEntryList = null;
        target.txtTimelineHeader = null;
    }
}
