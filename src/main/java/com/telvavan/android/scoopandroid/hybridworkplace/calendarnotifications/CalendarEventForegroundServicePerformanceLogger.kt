/*
 * Measures one run of the calendar event foreground service with a Firebase Performance trace that
 * starts when the logger is built. Before the trace starts, it is tagged with a bucket for how far
 * the actual start lies from the scheduled time stored in shared prefs. Each later
 * notificationStateChange call that brings a new kind of state updates the shown-notification
 * analytics for that event and bumps a counter for that state on the same trace. The caller must
 * call stop() to end the trace.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationShownAnalyticsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationState
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId

internal class CalendarEventForegroundServicePerformanceLogger(context: Context) {
    private var performanceTrace: Trace? = null
    private var notificationState: CalendarEventNotificationState? = null

    init {
        val trace = FirebasePerformance.getInstance().newTrace("metric_calendar_event_service")
        // Attributes are added before trace.start(), so the trace is tagged from the moment it
        // begins.
        addAttributeForScheduledTimeIfPossible(trace, context)
        trace.start()

        this.performanceTrace = trace
    }

    /**
     * If no scheduled time is stored, nothing is added. If the code in the try throws
     * IllegalArgumentException, it is logged and the trace goes on without the bucket attribute.
     */
    private fun addAttributeForScheduledTimeIfPossible(trace: Trace, context: Context) {
        val scheduledTimeMillis = CalendarEventSharedPrefsUtil.getCalendarEventNotificationScheduledTime(context)
        if (scheduledTimeMillis != null) {
            val scheduledTime = DateUtils.getLocalDateTimeFromEpochMilli(
                scheduledTimeMillis.toLong()
            )
            try {
                val startTime = DateUtils.now()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()

                // Whole seconds between the scheduled and the actual start time
                val secondsFromScheduledTime =
                    Duration.between(startTime, scheduledTime).abs().seconds

                // The bounds include their limit, so exactly 30 seconds is within_30_seconds.
                // Anything over 900 seconds on either side is tagged late.
                if (secondsFromScheduledTime <= 30) {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "within_30_seconds"
                    )
                } else if (secondsFromScheduledTime <= 60) {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "within_1_minute"
                    )
                } else if (secondsFromScheduledTime <= 300) {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "within_5_minutes"
                    )
                } else if (secondsFromScheduledTime <= 600) {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "within_10_minutes"
                    )
                } else if (secondsFromScheduledTime <= 900) {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "within_15_minutes"
                    )
                } else {
                    trace.putAttribute(
                        "difference_scheduled_and_actual_time",
                        "late"
                    )
                }
            } catch (e: IllegalArgumentException) {
                ScoopLog.logError("Error parsing scheduled time for Firebase Performance", e)
            }
        }
    }

    fun logTimeServiceStarts() {
        ScoopLog.logInfo("CalendarEventForegroundService: Service started")
    }

    fun notificationStateChange(notificationState: CalendarEventNotificationState, context: Context) {
        // States are compared by class only, so two UpcomingMeeting values with different data
        // count as no change. On the first call the stored state is null, so the branch always
        // runs.
        if (this.notificationState?.javaClass != notificationState.javaClass) {
            // The field has to be set before logNotificationStateChange, because that method reads
            // the field and not the parameter.
            this.notificationState = notificationState
            updateAnalyticsMeetingNotification(notificationState, context)
            logNotificationStateChange()
        }
    }

    fun stop() {
        performanceTrace?.stop()
    }

    private fun logNotificationStateChange() {
        if (notificationState is CalendarEventNotificationState.InProgressAndUpcoming) {
            performanceTrace?.incrementMetric("state_change_in_progress_upcoming", 1)
        } else if (notificationState is CalendarEventNotificationState.InProgressMeeting) {
            performanceTrace?.incrementMetric("state_change_in_progress", 1)
        } else if (notificationState == CalendarEventNotificationState.Loading) {
            performanceTrace?.incrementMetric("state_change_loading", 1)
        } else if (notificationState is CalendarEventNotificationState.UpcomingMeeting) {
            performanceTrace?.incrementMetric("state_change_upcoming", 1)
        } else if (notificationState == null) {
            performanceTrace?.incrementMetric("state_change_ended", 1)
        }
    }

    private fun updateAnalyticsMeetingNotification(
        notificationState: CalendarEventNotificationState,
        context: Context
    ) {
        // Analytics are updated only when the state carries an external event id.
        notificationState.externalEventIdOrNull?.let {
            CalendarEventNotificationShownAnalyticsUtil.updateCalendarEventNotificationMeetingForEvent(
                it,
                context
            )
        }
    }
}
