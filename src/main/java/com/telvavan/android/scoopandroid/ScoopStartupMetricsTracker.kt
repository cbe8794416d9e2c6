package com.telvavan.android.scoopandroid

import android.app.Activity
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.telvavan.android.global.ScoopStartupMetricsInfo
import com.telvavan.android.scoopandroid.activity.IntentHandler
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity
import com.telvavan.android.scooputils.ScoopLog
import java.util.concurrent.TimeUnit

/**
 * The metrics tracker for the app startup time of Scoop's hybrid workplace app.
 *
 * This class does the following:
 * 1. Listen for `IntentHandler`, and then start to trace the app startup time
 * 2. Log the "Now" screen load start, but this isn't traced
 * 3. Logs a trace stop, along with details of previous logs
 *
 * If the app launch takes too long, it is not reported.
 */
class ScoopStartupMetricsTracker {
    private var isAppLaunched: Boolean = false
    private var appStartTrace: Trace? = null
    private var nowActivityStartTime: Long? = null
    /**
     * Taken when the tracker is constructed, so every duration is measured from construction, not
     * from IntentHandler.
     */
    private var appStartTime = System.currentTimeMillis()
    /**
     * 60 s, so 60000 ms. Launches at or above this are not reported.
     */
    private val timeTooLong = TimeUnit.SECONDS.toMillis(SECONDS_IN_A_MINUTE)

    private fun logNowActivityLaunch() {
        ScoopLog.logInfo(
            "metric_now_tab_launch_start",
            mapOf(
                Pair("appLaunchId", ScoopStartupMetricsInfo.appLaunchId),
                Pair("duration", (System.currentTimeMillis() - appStartTime).toString())
            )
        )
        // Reads the clock again, so this can differ by a few ms from the logged duration.
        appStartTrace?.putAttribute(
            "nowTabLaunchStart",
            (System.currentTimeMillis() - appStartTime).toString()
        )
    }

    /**
     * How long it takes for the user to see the [NowActivity] after opening the app.
     * It is then logged and added to the Firebase trace with the following information:
     *
     * - The app launch ID
     * - Duration of the launch
     * - List of percentages (so far, first tab percentage)
     */
    fun logAppLaunchToNowLoadTime() {
        try {
            val elapsedTime = System.currentTimeMillis() - appStartTime

            // Reports only once per launch ID, because the ID is cleared below whether or not this
            // branch runs.
            if (elapsedTime < timeTooLong && ScoopStartupMetricsInfo.appLaunchId != null) {
                // Share of the elapsed time spent after NowActivity was created. For example, 2000
                // ms elapsed with Now created 500 ms ago gives 25.0. It is 0.0 if NowActivity was
                // never seen.
                val firstTabPercentage = nowActivityStartTime?.let {
                    ((System.currentTimeMillis() - it).toDouble() / elapsedTime) * PERCENTAGE_VALUE
                } ?: 0.0

                ScoopLog.logInfo(
                    "metric_app_launch_time",
                    mapOf(
                        Pair("appLaunchId", ScoopStartupMetricsInfo.appLaunchId),
                        Pair("duration", (System.currentTimeMillis() - appStartTime).toString()),
                        Pair(
                            "bucket",
                            MetricBucket.fromDuration(elapsedTime).bucketIdentifier
                        ),
                        Pair(
                            "firstTabPercentage",
                            String.format("%.1f", firstTabPercentage) + "%"
                        )
                    )
                )

                appStartTrace?.putAttribute(
                    "duration",
                    (System.currentTimeMillis() - appStartTime).toString()
                )
                appStartTrace?.putAttribute(
                    "bucket",
                    MetricBucket.fromDuration(elapsedTime).bucketIdentifier
                )
                appStartTrace?.putAttribute(
                    "firstTabPercentage",
                    String.format("%.1f", firstTabPercentage)
                )
                // The trace is stopped only on this path. A launch that takes too long leaves it
                // running.
                appStartTrace?.stop()
            }

            // Clearing the ID also stops onActivityCreated from tracking any later activity in
            // this process.
            ScoopStartupMetricsInfo.appLaunchId = null
        } catch (e: Exception) {
            ScoopLog.logError("Failed to log app launch time", e)
        }
    }

    fun onActivityCreated(activity: Activity) {
        // Acts on the first activity created, and after that only while a launch ID is still set.
        if (!isAppLaunched || ScoopStartupMetricsInfo.appLaunchId != null) {
            // The startup trace begins when the IntentHandler activity is created.
            if (activity is IntentHandler) {
                val trace = FirebasePerformance.getInstance()
                    .newTrace("metric_app_launch_time_hybrid")
                trace.start()
                appStartTrace = trace
                isAppLaunched = true
            } else if (isAppLaunched && activity is NowActivity) {
                nowActivityStartTime = System.currentTimeMillis()
                logNowActivityLaunch()
            } else {
                // Any other first activity ends tracking for this launch, and no launch time will
                // be reported.
                isAppLaunched = true
                ScoopStartupMetricsInfo.appLaunchId = null
            }
        }
    }
}

/**
 * Defines the buckets used for reporting metrics.
 */
enum class MetricBucket(val bucketIdentifier: String) {
    FAST("fast"),
    AVERAGE("average"),
    SLOW("slow"),
    POOR("poor");

    companion object {
        fun fromDuration(duration: Long): MetricBucket {
            return when {
                // Upper bounds are exclusive. For example, 999 ms is FAST, 1500 ms is AVERAGE and
                // 3500 ms is POOR.
                duration < FAST_TIME -> FAST
                duration < AVERAGE_TIME -> AVERAGE
                duration < SLOW_TIME -> SLOW
                else -> POOR
            }
        }
    }
}

// Upper bounds of the metric buckets, in milliseconds.
private const val FAST_TIME = 1000 // 0 - 1 second
private const val AVERAGE_TIME = 2000 // 1 - 2 seconds
private const val SLOW_TIME = 3500 // 2 - 3.5 seconds

private const val SECONDS_IN_A_MINUTE = 60L
private const val PERCENTAGE_VALUE = 100
