// Stand-in for com.datadog.android.Datadog (dd-sdk-android 1.x), which Maven Central does not
// serve. Only the members the app calls; it keeps the settings it is given and sends nothing.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    private var credentials: Credentials? = null
    private var configuration: Configuration? = null
    private var trackingConsent: TrackingConsent? = null
    private var userId: String? = null
    private var verbosity: Int = Int.MAX_VALUE

    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    fun setUserInfo(id: String? = null) {
        userId = id
    }

    /**
     * The lowest android.util.Log priority the SDK's own messages are written at.
     */
    fun setVerbosity(level: Int) {
        verbosity = level
    }

    /**
     * Writes one entry of the stand-in loggers and monitors to android.util.Log.
     */
    internal fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
