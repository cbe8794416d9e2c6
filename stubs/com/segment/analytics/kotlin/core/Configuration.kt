// Stand-in for com.segment.analytics.kotlin.core.Configuration (analytics-kotlin core), which Maven
// Central does not serve. Only the members the app uses.
package com.segment.analytics.kotlin.core

data class Configuration(
    val writeKey: String,
    val application: Any? = null,
    var trackApplicationLifecycleEvents: Boolean = false
)
