/*
 * Runs a background job that, on weekdays between 07:00 and 18:59 local time, fetches today's
 * account and calendar events without the cache. It then sets an alarm for the upcoming event and
 * records those meetings for notification analytics. scheduleWorker enqueues two kinds of work,
 * both needing a network connection: one immediate run and one unique periodic run. It does so
 * only when exact alarms and notification permission are both available. Missing calendar access
 * or a SCOOP 401 error cancels all of this work, while other errors make WorkManager retry.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationShownAnalyticsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.ScoopApiError
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

private const val HOUR_SEVEN = 7

/**
 * This bound is inclusive and compared to the hour only, so the window runs to 18:59. For example,
 * 18:45 runs and 19:05 skips.
 */
private const val HOUR_EIGHTEEN = 18

/**
 * This is the default period for schedulePeriodic, in minutes.
 */
private const val SIXTY_MINUTES = 60L

/**
 * This is the unique work name of the periodic request, used both to enqueue it and to cancel it.
 */
const val HOURLY_WORKER_TAG = "CalendarEventSyncWorker"

/**
 * Each one-time immediate request gets this tag, so cancelAllWorkByTag can reach every one of
 * them.
 */
const val IMMEDIATE_WORKER_TAG = "CalendarEventImmediateWorker"

@SuppressLint("ScheduleExactAlarm")
class CalendarEventSyncHourlyWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {

    /**
     * This is set only for runs inside the weekday time window. It stays null otherwise, and the
     * ?. calls then do nothing.
     */
    private var logger: CalendarEventSyncHourlyWorkerPerformanceLogger? = null

    /**
     * The repository is resolved from the injector on the first fetch, not when the worker is
     * built.
     */
    private val calendarNotificationRepository by lazy {
        Injector.appContainer.hybridWork.repository.calendarEventNotificationRepository
    }

    override fun createWork(): Single<Result> {
        val now = DateUtils.now().atZone(ZoneId.systemDefault())
        val nowDate = now.toLocalDate()

        // Weekend runs end with success, not retry, so the periodic schedule simply continues to
        // the next period.
        if (!isWeekday(nowDate)) {
            return Single.just(
                Result.success()
            )
        }

        return if (isWithinWorkdayTimeWindow(now)) {
            logger = CalendarEventSyncHourlyWorkerPerformanceLogger(this)
            logger?.logTimeWorkerStarts()
            getWork()
        } else {
            Single.just(Result.success())
        }
    }

    /**
     * allowCache = false forces a fresh fetch on every run. A null event list skips the alarm and
     * analytics steps but still counts as success.
     */
    private fun getWork(): Single<Result> =
        calendarNotificationRepository.fetchAccountAndCalendarEventsForToday(allowCache = false)
            .map { (account, calendarEvents) ->
                calendarEvents?.let {
                    CalendarEventNotificationAlarmsUtil.setAlarmForUpcomingEvent(
                        calendarEvents,
                        context
                    )
                    updateAnalyticsForMeetings(calendarEvents)
                }
                logger?.logWorkerSuccess()
                Result.success()
            }.onErrorReturn { error ->
                when {
                    // With no calendar access, retrying cannot help. The worker cancels its
                    // scheduled work and reports success, so WorkManager does not back off and
                    // retry.
                    error is NoCalendarAccessForCalendarNotifications -> {
                        cancelThisWorker()
                        logger?.logWorkerSuccess()
                        Result.success()
                    }
                    // The throwable is converted to a ScoopApiError. Only the SCOOP type with
                    // status 401 stops the work in the same way as missing calendar access.
                    ScoopApiError.fromThrowable(error).let {
                        it.type == ScoopApiError.Type.SCOOP && it.status == 401
                    } -> {
                        cancelThisWorker()
                        logger?.logWorkerSuccess()
                        Result.success()
                    }
                    else -> {
                        ScoopLog.logError("Error fetching calendar events", error)
                        logger?.logWorkerRetry(error.message)
                        // A retry makes WorkManager run this work again later, and runAttemptCount
                        // goes up. The performance logger records that count on the next run.
                        Result.retry()
                    }
                }
            }

    private fun isWeekday(nowDate: LocalDate) = !DateUtils.isLocalDateWeekend(nowDate)

    private fun isWithinWorkdayTimeWindow(now: ZonedDateTime) =
        now.hour in HOUR_SEVEN..HOUR_EIGHTEEN

    private fun updateAnalyticsForMeetings(meetings: ArrayList<CalendarEventDomainModel>) {
        CalendarEventNotificationShownAnalyticsUtil.updateCalendarEventNotificationMeetings(
            context,
            meetings
        )
    }

    companion object {
        /**
         * The periodic work is cancelled by its unique name and the immediate runs by their tag.
         * Both are needed to stop all scheduled work of this worker.
         */
        fun cancelThisWorker() {
            WorkManager.getInstance(ScoopApplication.getContext())
                .cancelUniqueWork(HOURLY_WORKER_TAG)
            WorkManager.getInstance(ScoopApplication.getContext())
                .cancelAllWorkByTag(IMMEDIATE_WORKER_TAG)
        }

        @SuppressLint("ScheduleExactAlarm")
        fun scheduleWorker(jobFrequencyInMinutes: Long = SIXTY_MINUTES) {
            val alarmManager =
                ScoopApplication.getContext()
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Both checks must pass; if either fails, nothing is enqueued and only a warning is
            // logged.
            if (CalendarEventNotificationAlarmsUtil.canScheduleExactAlarms(alarmManager) && CalendarEventNotificationAlarmsUtil.hasNotificationPermission(
                    ScoopApplication.getContext()
                )
            ) {
                // The immediate run fetches events now instead of waiting for the first periodic
                // run.
                scheduleOneTimeImmediate()
                schedulePeriodic(jobFrequencyInMinutes)
            } else {
                ScoopLog.logWarn(
                    "Cannot schedule exact alarms on this device"
                )
            }
        }

        private fun schedulePeriodic(jobFrequencyInMinutes: Long) {
            ScoopLog.logInfo("CalendarEventHourlyWorker: Scheduling periodic worker")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequestBuilder<CalendarEventSyncHourlyWorker>(
                jobFrequencyInMinutes, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .build()

            // With KEEP, an already enqueued periodic work of this name is left as it is. A
            // different jobFrequencyInMinutes therefore takes effect only after cancelThisWorker.
            WorkManager.getInstance(ScoopApplication.getContext())
                .enqueueUniquePeriodicWork(HOURLY_WORKER_TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        private fun scheduleOneTimeImmediate() {
            ScoopLog.logInfo("CalendarEventHourlyWorker: Scheduling one time immediate worker")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<CalendarEventSyncHourlyWorker>()
                .setConstraints(constraints)
                .addTag(IMMEDIATE_WORKER_TAG)
                .build()

            // This is a plain enqueue, not unique work, so each scheduleWorker call adds another
            // immediate run, all sharing IMMEDIATE_WORKER_TAG.
            WorkManager.getInstance(ScoopApplication.getContext())
                .enqueue(request)
        }
    }
}
