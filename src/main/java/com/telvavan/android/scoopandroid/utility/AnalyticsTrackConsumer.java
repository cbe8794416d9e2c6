/*
 * Fills a Segment JSON object builder from two captured values. Kind 0 copies a track event's
 * properties through a ScoopAnalytics instance. Any other kind copies a JsonObject together with a
 * Map.
 */
package com.telvavan.android.scoopandroid.utility;

import com.segment.analytics.kotlin.core.compat.Builders;
import com.telvavan.android.scooputils.utility.TrackEvent;

import java.util.Map;
import java.util.function.Consumer;

import kotlinx.serialization.json.JsonObject;

public final class AnalyticsTrackConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public AnalyticsTrackConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        Object second = this.second;
        Object first = this.first;
        // Both captured objects are cast per branch, so their types must fit the kind: a
        // ScoopAnalytics and a TrackEvent for 0, a JsonObject and a Map otherwise.
        switch (kind) {
            case 0:
                ScoopAnalytics.fillTrackEventProperties((ScoopAnalytics) first, (TrackEvent) second, (Builders.JsonObjectBuilder) value);
                return;
            default:
                ScoopAnalytics.putAllProperties((JsonObject) first, (Map) second, (Builders.JsonObjectBuilder) value);
                return;
        }
    }
}
