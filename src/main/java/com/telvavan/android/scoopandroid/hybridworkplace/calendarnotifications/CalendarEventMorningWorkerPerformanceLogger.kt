/*
 * Measures one run of the morning worker with a Firebase Performance trace that starts when the
 * logger is built. The trace is tagged with the worker's run attempt count and, when one is
 * stored, with the scheduled time and the signed gap in minutes to the actual start. Each of
 * logWorkerFailure, logWorkerRetry and logWorkerSuccess bumps its own counter and then stops the
 * trace, so each instance should report only one outcome. logTimeWorkerStarts stores the run time
 * in shared prefs.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId

internal class CalendarEventMorningWorkerPerformanceLogger(worker: CalendarEventMorningWorker, context: Context) {
    private var performanceTrace: Trace? = null

    init {
        val trace = FirebasePerformance.getInstance().newTrace("metric_calendar_event_morning_worker")
        trace.putAttribute("run_attempt_count", worker.runAttemptCount.toString())
        addAttributeForScheduledTimeIfPossible(trace, context)
        trace.start()

        this.performanceTrace = trace
    }

    private fun addAttributeForScheduledTimeIfPossible(trace: Trace, context: Context) {
        val scheduledTimeMillis = CalendarEventSharedPrefsUtil.getMorningWorkerScheduledTime(context)
        if (scheduledTimeMillis != null) {
            val scheduledTime = DateUtils.getLocalDateTimeFromEpochMilli(
                scheduledTimeMillis.toLong()
            )
            // The scheduled time is recorded as a local date-time string next to the difference.
            trace.putAttribute("scheduled_time", scheduledTime.toString())

            try {
                val startTime = DateUtils.now()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()

                // The result is signed: positive when the worker ran before the scheduled time and
                // negative when it ran after. toMinutes truncates toward zero, so scheduled at
                // 07:00:00 and started at 07:02:30 gives -150 s, which becomes -2.
                val minutesFromScheduledTime =
                    Duration.between(startTime, scheduledTime).toMinutes()

                trace.putAttribute(
                    "difference_scheduled_and_actual_time",
                    minutesFromScheduledTime.toString()
                )
            } catch (e: IllegalArgumentException) {
                ScoopLog.logError("Error parsing scheduled time for Firebase Performance", e)
            }
        }
    }

    fun logTimeWorkerStarts() {
        ScoopLog.logInfo("$MORNING_WORKER_TAG ran at ${DateUtils.now().atZone(ZoneId.systemDefault()).toLocalDateTime()}")
        // The run time is saved as epoch milliseconds in string form, using the application
        // context rather than a passed-in one. It comes from a separate now() call, so it can
        // differ slightly from the logged time.
        CalendarEventSharedPrefsUtil.updateMorningWorkerRunTime(
            ScoopApplication.getContext(),
            DateUtils.now().toEpochMilli().toString()
        )
    }

    fun logWorkerFailure(failureReason: String){
        // The metric is incremented before stop() so that it is included in the finished trace.
        performanceTrace?.incrementMetric("worker_failed", 1)
        performanceTrace?.stop()
        ScoopLog.logError("$MORNING_WORKER_TAG failed: $failureReason")
    }

    fun logWorkerRetry(retryReason: String?){
        performanceTrace?.incrementMetric("worker_retry", 1)
        performanceTrace?.stop()
        ScoopLog.logWarn("$MORNING_WORKER_TAG retrying: $retryReason")
    }

    fun logWorkerSuccess(){
        performanceTrace?.incrementMetric("worker_success", 1)
        performanceTrace?.stop()
        ScoopLog.logInfo("$MORNING_WORKER_TAG ran successfully")
    }
}
