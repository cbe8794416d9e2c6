/*
 * Adapts a Kotlin Function1 callback to three static suggestion handlers on
 * SchedulingClassicMainContentFragment, picked by the action id set at construction. The handler's
 * return value is handed straight back as the function result.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import com.telvavan.scoopapi.api.response.TripRequestSuggestion;

import kotlin.jvm.functions.Function1;

public final class ClassicMainContentSuggestionFunction implements Function1 {
    public final int actionId;
    public final SchedulingClassicMainContentFragment fragment;

    public ClassicMainContentSuggestionFunction(SchedulingClassicMainContentFragment schedulingClassicMainContentFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = schedulingClassicMainContentFragment;
    }

    @Override
    public final Object invoke(Object value) {
        SchedulingClassicMainContentFragment schedulingClassicMainContentFragment = this.fragment;
        // Every branch casts the argument to TripRequestSuggestion. Ids other than 0 (mode) and 1
        // (time) all go to acceptBannerSuggestion.
        switch (this.actionId) {
            case 0:
                return SchedulingClassicMainContentFragment.acceptModeSuggestion(schedulingClassicMainContentFragment, (TripRequestSuggestion) value);
            case 1:
                return SchedulingClassicMainContentFragment.acceptTimeSuggestion(schedulingClassicMainContentFragment, (TripRequestSuggestion) value);
            default:
                return SchedulingClassicMainContentFragment.acceptBannerSuggestion(schedulingClassicMainContentFragment, (TripRequestSuggestion) value);
        }
    }
}
