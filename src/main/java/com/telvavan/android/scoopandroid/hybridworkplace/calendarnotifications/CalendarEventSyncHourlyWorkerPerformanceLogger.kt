/*
 * Times one worker run with a Firebase Performance trace. The trace starts when the logger is
 * built, tagged with the worker's run attempt count. It is stopped by whichever outcome method is
 * called, logWorkerSuccess or logWorkerRetry, after that method increments its own counter metric.
 * Each step also writes a plain log line.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import org.threeten.bp.ZoneId

class CalendarEventSyncHourlyWorkerPerformanceLogger(
    worker: CalendarEventSyncHourlyWorker
) {
    private var performanceTrace: Trace? = null

    /**
     * The trace starts here, so its timing covers the span from creating the logger to the outcome
     * call.
     */
    init {
        performanceTrace = FirebasePerformance.getInstance()
            .newTrace("metric_calendar_event_hourly_worker")
        performanceTrace?.putAttribute(
            "run_attempt_count", worker.runAttemptCount.toString())
        performanceTrace?.start()
    }

    fun logTimeWorkerStarts() {
        ScoopLog.logInfo(
            "CalendarEventHourlyWorker ran at ${
                DateUtils.now().atZone(ZoneId.systemDefault()).toLocalDateTime()
            }"
        )
    }

    /**
     * This stops the trace, so only one outcome call per logger instance ends its timing.
     */
    fun logWorkerRetry(retryReason: String?) {
        performanceTrace?.incrementMetric("worker_retry", 1)
        performanceTrace?.stop()
        ScoopLog.logWarn("CalendarEventHourlyWorker retrying: $retryReason")
    }

    fun logWorkerSuccess() {
        performanceTrace?.incrementMetric("worker_success", 1)
        performanceTrace?.stop()
        ScoopLog.logInfo("CalendarEventHourlyWorker ran successfully")
    }
}
