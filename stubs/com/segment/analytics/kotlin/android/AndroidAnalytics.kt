// Stand-in for com.segment.analytics.kotlin.android's Analytics(writeKey, context, configs)
// factory (facade AndroidAnalyticsKt, analytics-kotlin android), which Maven Central does not
// serve.
@file:JvmName("AndroidAnalyticsKt")

package com.segment.analytics.kotlin.android

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration

fun Analytics(writeKey: String, context: Context, configs: Configuration.() -> Unit): Analytics {
    val configuration = Configuration(writeKey, context.applicationContext)
    configuration.configs()
    return Analytics(configuration)
}
