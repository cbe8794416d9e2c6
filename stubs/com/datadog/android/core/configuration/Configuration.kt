// Stand-in for com.datadog.android.core.configuration.Configuration (dd-sdk-android 1.x), which
// Maven Central does not serve. Only the builder members the app calls; the builder just records
// its settings.
package com.datadog.android.core.configuration

import com.datadog.android.rum.tracking.MixedViewTrackingStrategy

class Configuration private constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val trackInteractions: Boolean,
    val longTaskThresholdMs: Long?,
    val firstPartyHosts: List<String>,
    val viewTrackingStrategy: MixedViewTrackingStrategy?,
    val backgroundRumEventsEnabled: Boolean
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var trackInteractions = false
        private var longTaskThresholdMs: Long? = null
        private var firstPartyHosts: List<String> = emptyList()
        private var viewTrackingStrategy: MixedViewTrackingStrategy? = null
        private var backgroundRumEventsEnabled = false

        /**
         * Only a flag is set here; in the Datadog SDK this call also makes RUM record the user's
         * taps and other interactions as actions.
         */
        fun trackInteractions(): Builder = apply { trackInteractions = true }

        fun trackLongTasks(longTaskThresholdMs: Long): Builder =
            apply { this.longTaskThresholdMs = longTaskThresholdMs }

        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts }

        fun useViewTrackingStrategy(strategy: MixedViewTrackingStrategy): Builder =
            apply { viewTrackingStrategy = strategy }

        fun trackBackgroundRumEvents(enabled: Boolean): Builder =
            apply { backgroundRumEventsEnabled = enabled }

        fun build(): Configuration = Configuration(
            logsEnabled,
            tracesEnabled,
            crashReportsEnabled,
            rumEnabled,
            trackInteractions,
            longTaskThresholdMs,
            firstPartyHosts,
            viewTrackingStrategy,
            backgroundRumEventsEnabled
        )
    }
}
