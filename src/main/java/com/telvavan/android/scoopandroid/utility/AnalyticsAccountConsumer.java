/*
 * Fills a Segment JSON object builder with analytics properties. The kind decides whether the
 * captured object serves as a ScoopAnalytics instance for screen properties or as an Account for
 * identify properties.
 */
package com.telvavan.android.scoopandroid.utility;

import com.segment.analytics.kotlin.core.compat.Builders;
import com.telvavan.scoopapi.api.Account;

import java.util.function.Consumer;

public final class AnalyticsAccountConsumer implements Consumer {
    public final int kind;
    public final Object captured;

    public AnalyticsAccountConsumer(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void accept(Object value) {
        Object captured = this.captured;
        // The captured object is cast inside each branch, so it must match the kind. Kind 0 needs
        // a ScoopAnalytics and any other kind needs an Account, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ScoopAnalytics.addScreenProperties((ScoopAnalytics) captured, (Builders.JsonObjectBuilder) value);
                return;
            default:
                ScoopAnalytics.identifyProperties((Account) captured, (Builders.JsonObjectBuilder) value);
                return;
        }
    }
}
