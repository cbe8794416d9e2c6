/*
 * Shares one tracker app-wide; assign the lateinit field before calling get(), or it throws.
 */
package com.telvavan.android.scoopandroid

/**
 * Holds the app-wide [ScoopStartupMetricsTracker] instance.
 */
object ScoopStartup {
    lateinit var scoopStartupMetricBucket: ScoopStartupMetricsTracker

    fun get(): ScoopStartupMetricsTracker {
        return scoopStartupMetricBucket
    }
}
