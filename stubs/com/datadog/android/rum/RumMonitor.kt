// Stand-in for com.datadog.android.rum.RumMonitor (dd-sdk-android 1.x), which Maven Central does
// not serve. Only the members the app calls: the built monitor writes each error to
// android.util.Log and sends nothing.
package com.datadog.android.rum

import android.util.Log
import com.datadog.android.Datadog

interface RumMonitor {
    fun addError(
        message: String,
        source: RumErrorSource,
        throwable: Throwable?,
        attributes: Map<String, Any?>
    )

    class Builder {
        fun build(): RumMonitor = object : RumMonitor {
            override fun addError(
                message: String,
                source: RumErrorSource,
                throwable: Throwable?,
                attributes: Map<String, Any?>
            ) {
                Datadog.log(Log.ERROR, "DatadogRum", "$source: $message $attributes", throwable)
            }
        }
    }
}
