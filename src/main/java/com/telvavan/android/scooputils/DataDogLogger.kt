/*
 * Starts the Datadog SDK and forwards app logs to it. startDataDog initializes Datadog with
 * production or staging credentials, sets SDK verbosity and registers a global RUM monitor.
 * logError reports into that monitor, so that call order matters. The logger is built lazily on
 * the first log call and shared after that. Null attribute maps are turned into empty maps before
 * they reach the SDK.
 */
package com.telvavan.android.scooputils

import android.content.Context
import android.util.Log

import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy

import kotlin.jvm.JvmStatic

object DataDogLogger {
  /**
   * Passed to trackLongTasks; main-thread tasks longer than this many milliseconds are reported.
   */
  private const val LONG_TASK_THRESHOLD_MS: Long = 300L
  /**
   * Picked by isProduction in startDataDog, together with the matching application id.
   */
  private const val stagingClientToken = "<DATADOG_STAGING_CLIENT_TOKEN>"
  private const val stagingApplicationId = "<DATADOG_STAGING_APPLICATION_ID>"
  private const val productionClientToken = "<DATADOG_PRODUCTION_CLIENT_TOKEN>"
  private const val productionApplicationId = "<DATADOG_PRODUCTION_APPLICATION_ID>"
  
  /**
   * Created on first use and reused after that. Every event carries the service_category tag, and
   * with logcat enabled each event is also written locally.
   */
  private val logger: Logger by lazy {
    Logger.Builder()
      .setNetworkInfoEnabled(true)
      .setLogcatLogsEnabled(true)
      .setDatadogLogsEnabled(true)
      .setBundleWithTraceEnabled(true)
      .setLoggerName("scoop_android")
      .build()
      .apply {
        // Adds a custom tag to all log events sent by this Logger:
        addTag("service_category", "scoop")
      }
  }
  
  @JvmStatic
  fun logError(
    message: String,
    throwable: Throwable?,
    attributes: Map<String, String>?
  ) {
    // Same fallback as CrashlyticsLogger, so the RUM error and the log entry share one non-null
    // throwable.
    val errorThrowable = throwable
      ?: LoggerUtil.getStackTraceElementsToThrowable(LoggerUtil.filteredStackTrace)
    // Each error is sent twice: once as a RUM error with source SOURCE, and once as an error-level
    // log below.
    GlobalRum.get().addError(
      message = message,
      source = RumErrorSource.SOURCE,
      throwable = errorThrowable,
      attributes = attributes ?: emptyMap()
    )
    logger.e(message, errorThrowable, attributes ?: emptyMap())
  }
  
  @JvmStatic
  fun logInfo(
    message: String,
    extras: Map<String, String>?
  ) {
    // Info entries never carry a throwable.
    logger.i(
      message = message,
      throwable = null,
      attributes = extras ?: emptyMap()
    )
  }
  
  @JvmStatic
  fun logWarning(
    message: String,
    throwable: Throwable?,
    attributes: Map<String, String>?
  ) {
    // The throwable is passed through as is; unlike logError, a null one gets no stack-trace
    // fallback.
    logger.w(
      message = message,
      throwable = throwable,
      attributes = attributes ?: emptyMap()
    )
  }
  
  @JvmStatic
  fun setUserId(accountServerId: String) {
    // Only the id is set; no name or email goes with it.
    Datadog.setUserInfo(accountServerId)
  }
  
  @JvmStatic
  fun startDataDog(
    applicationContext: Context,
    apiBaseUrls: List<String>,
    buildFlavor: String,
    isProduction: Boolean
  ) {
    // Logs, traces, crash reports and RUM are all enabled. Requests to the apiBaseUrls hosts are
    // treated as first-party, and RUM events are also recorded while the app is in the background.
    val configuration: Configuration = Configuration.Builder(
      logsEnabled = true,
      tracesEnabled = true,
      crashReportsEnabled = true,
      rumEnabled = true
    )
      .trackInteractions()
      .trackLongTasks(LONG_TASK_THRESHOLD_MS)
      .setFirstPartyHosts(apiBaseUrls)
      .useViewTrackingStrategy(MixedViewTrackingStrategy(false))
      .trackBackgroundRumEvents(true)
      .build()
    
    // isProduction chooses the token, application id and environment name together. buildFlavor is
    // used as the variant in both cases.
    Datadog.initialize(
      context = applicationContext,
      credentials = if (isProduction) {
        Credentials(
          clientToken = productionClientToken,
          envName = "production",
          variant = buildFlavor,
          rumApplicationId = productionApplicationId,
          serviceName = "android-app"
        )
      } else {
        Credentials(
          clientToken = stagingClientToken,
          envName = "staging",
          variant = buildFlavor,
          rumApplicationId = stagingApplicationId,
          serviceName = "android-app"
        )
      },
      configuration = configuration,
      trackingConsent = TrackingConsent.GRANTED // GRANTED = the SDK will start collecting and sending data immediately
    )
    // Production prints only error-level SDK output to logcat; other builds print everything.
    Datadog.setVerbosity(if (isProduction) Log.ERROR else Log.VERBOSE)
    // registerIfAbsent keeps an existing monitor, so calling startDataDog again does not replace
    // it.
    GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
  }
}
