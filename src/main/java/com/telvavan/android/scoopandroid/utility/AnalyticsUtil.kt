/*
 * Gives Java callers a static call, through @JvmStatic, that sends the porModalPaymentReceived
 * track event to the ScoopAnalytics instance.
 */
package com.telvavan.android.scoopandroid.utility

import com.telvavan.android.scooputils.utility.TrackEvent

import kotlin.jvm.JvmStatic

class AnalyticsUtil {
    companion object {
        @JvmStatic
        fun sendAnalyticsForPaymentReceived() {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.viewAction.porModalPaymentReceived
            )
        }
    }
}
