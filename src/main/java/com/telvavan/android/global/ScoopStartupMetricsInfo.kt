package com.telvavan.android.global

import java.util.UUID

/**
 * Identifies this launch of the app in the startup metrics. It is set when the process starts and
 * cleared once the launch has been measured, or once it can no longer be.
 */
object ScoopStartupMetricsInfo {
    var appLaunchId: String? = UUID.randomUUID().toString()
}
