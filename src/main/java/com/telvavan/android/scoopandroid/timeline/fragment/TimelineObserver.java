/*
 * Passes each LiveData value to one of five static TimelineFragment handlers, selected by the kind
 * code set at construction, casting the value to Consumable first.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

public final class TimelineObserver implements Observer {
    public final int kind;
    public final TimelineFragment fragment;

    public TimelineObserver(TimelineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 0 to 3 go to the timeline, refresh-state, refresh-request and profile handlers;
        // any other kind goes to the loading handler, and a value that is not a Consumable fails
        // the cast.
        switch (kind) {
            case 0:
                TimelineFragment.onTimelineUpdated(fragment, (Consumable) value);
                break;
            case 1:
                TimelineFragment.onRefreshStateChanged(fragment, (Consumable) value);
                break;
            case 2:
                TimelineFragment.onRefreshRequested(fragment, (Consumable) value);
                break;
            case 3:
                TimelineFragment.onProfileEvent(fragment, (Consumable) value);
                break;
            default:
                TimelineFragment.onLoadingEvent(fragment, (Consumable) value);
                break;
        }
    }
}
