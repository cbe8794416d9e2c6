// Stand-in for com.datadog.android.log.Logger (dd-sdk-android 1.x), which Maven Central does not
// serve. Only the members the app calls: with logcat logs enabled, each entry is written to
// android.util.Log under the logger's name with its tags and attributes; nothing is sent.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

class Logger private constructor(
    private val name: String,
    private val logcatLogsEnabled: Boolean
) {
    private val tags = mutableMapOf<String, String>()

    fun addTag(key: String, value: String) {
        tags[key] = value
    }

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.ERROR, message, throwable, attributes)
    }

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.INFO, message, throwable, attributes)
    }

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.WARN, message, throwable, attributes)
    }

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (logcatLogsEnabled) {
            Datadog.log(priority, name, "$message $tags $attributes", throwable)
        }
    }

    class Builder {
        private var name = "Datadog"
        private var logcatLogsEnabled = false
        private var networkInfoEnabled = false
        private var datadogLogsEnabled = true
        private var bundleWithTraceEnabled = true

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = apply { datadogLogsEnabled = enabled }

        fun setBundleWithTraceEnabled(enabled: Boolean): Builder =
            apply { bundleWithTraceEnabled = enabled }

        fun setLoggerName(name: String): Builder = apply { this.name = name }

        /**
         * Only the name and the logcat switch reach the logger; the network-info, Datadog-logs and
         * bundle-with-trace settings are dropped, while the SDK's logger uses them to add network
         * details, send entries and link them to traces.
         */
        fun build(): Logger = Logger(name, logcatLogsEnabled)
    }
}
