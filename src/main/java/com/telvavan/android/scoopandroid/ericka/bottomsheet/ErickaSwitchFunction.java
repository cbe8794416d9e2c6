/*
 * Kotlin Function1 whose behavior is picked by kind: kind 0 converts a Boolean through
 * ErickaModalContentViewModel.toLiveData, and any other kind configures analytics from a
 * Configuration.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import com.segment.analytics.kotlin.core.Configuration;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;

import kotlin.jvm.functions.Function1;

public final class ErickaSwitchFunction implements Function1 {
    public final int kind;

    public ErickaSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ErickaModalContentViewModel.toLiveData((Boolean) value);
            // Every kind other than 0 lands here, so the input must be a Configuration.
            default:
                return ScoopAnalytics.configureAnalytics((Configuration) value);
        }
    }
}
