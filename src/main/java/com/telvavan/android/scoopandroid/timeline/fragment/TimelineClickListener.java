/*
 * Routes a view click to a static TimelineFragment handler picked by the kind code given at
 * construction.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import android.view.View;

public final class TimelineClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineFragment fragment;

    public TimelineClickListener(TimelineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only kind 0 reaches the banner handler; every other value, including negatives, goes to
        // the action handler.
        switch (kind) {
            case 0:
                TimelineFragment.onBannerClick(fragment, v);
                break;
            default:
                TimelineFragment.onActionClick(fragment, v);
                break;
        }
    }
}
