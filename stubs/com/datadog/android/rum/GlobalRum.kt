// Stand-in for com.datadog.android.rum.GlobalRum (dd-sdk-android 1.x), which Maven Central does not
// serve. Until a monitor is registered, get() returns one that drops every event, as the SDK's
// no-op monitor does.
package com.datadog.android.rum

object GlobalRum {
    private val noOpMonitor = object : RumMonitor {
        override fun addError(
            message: String,
            source: RumErrorSource,
            throwable: Throwable?,
            attributes: Map<String, Any?>
        ) {
        }
    }

    private var monitor: RumMonitor? = null

    fun get(): RumMonitor = monitor ?: noOpMonitor

    /**
     * Registers the monitor unless one is registered already; returns whether it was registered.
     */
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) {
            return false
        }
        this.monitor = monitor
        return true
    }
}
