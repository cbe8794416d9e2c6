/*
 * Builds and posts a once-a-day morning summary notification from a background WorkManager job.
 * createWork first checks the local weekday and the 7 o'clock hour. It then fetches the day's
 * office breakdown for today's API date and turns it into meeting, coworker and work-location
 * strings, which fill a collapsed and an expanded RemoteViews layout. Fetch and processing errors
 * become failure, cancellation or retry results, and every result goes through a helper that
 * records it with the per-run performance logger. The companion enqueues a one-time run, arms the
 * 7 AM alarm, and cancels all work under the shared tag.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.text.HtmlCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.NotificationUtils
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.applyAlphaToTextAfterSeparator
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries
import io.reactivex.Single
import java.util.Locale
import org.threeten.bp.ZoneId

/**
 * A Worker that runs the morning notification async task.
 */
class CalendarEventMorningWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : RxWorker(context, workerParameters) {
    /**
     * Nullable because it is only created when createWork starts; success, failed and retry log
     * through it, including from the Rx lambdas that run later.
     */
    private var logger: CalendarEventMorningWorkerPerformanceLogger? = null

    /**
     * The early returns are ordered: the weekend check comes before the hour check, so on a
     * weekend any hour yields success with no notification, while a weekday run outside the 7
     * o'clock hour yields failure.
     */
    override fun createWork(): Single<Result> {
        logger = CalendarEventMorningWorkerPerformanceLogger(this, context)
        logger?.logTimeWorkerStarts()

        // Converted to the device's default zone, so both the weekend and hour tests use local
        // wall-clock time.
        val zonedDateTime = DateUtils.now().atZone(ZoneId.systemDefault())

        // Don't run notifications on the weekend
        if (DateUtils.isLocalDateWeekend(zonedDateTime.toLocalDate())) {
            return Single.just(success())
        }

        // This string is the key matched against localCalendarDate in every lookup below; a day
        // entry with a different date is treated as absent.
        val today = DateUtils.getNowFormattedAsApiDateUsingDefaultTimeZone()

        // Covers 7:00 through 7:59 local time, e.g. a run at 7:45 passes and one at 8:02 fails.
        if (zonedDateTime.hour != HOUR_SEVEN) {
            return Single.just(failed("Running outside of 7AM hour"))
        }

        // Nothing is fetched here; the request runs only when RxWorker subscribes to the returned
        // Single.
        val singleFetch = calendarNotificationRepository
            .fetchDailyOfficeBreakdown(today)

        val singleProcess = singleFetch
            .map {
                // An out-of-office day ends the run as a success without posting anything.
                if (isOutOfOffice(it.workCalendarDays, today)) {
                    return@map success()
                }

                // If the response has no event list, this stays null, which later gives a meeting
                // count of 0 and no first meeting.
                val filteredEventsToday = it.calendarEvents
                    ?.let { events ->
                        CalendarEventsUtil.filterEventsWithOneAttendee(events)
                    }

                val firstMeetingAt = filteredEventsToday
                    ?.let { firstMeetingAt(it) }

                val firstMeetingTitle = filteredEventsToday
                    ?.let { firstMeetingTitle(it) }

                // Gets an empty list rather than null so the attendee count below can simply sum
                // to 0.
                val coworkersInOffice = coworkerInOfficeSummary(
                    it.statusSummaries,
                    filteredEventsToday.orEmpty(),
                    today
                )

                val workLocation = workLocation(it.workCalendarDays, today)

                // Called inside map, so an exception thrown while building or posting the
                // notification reaches onErrorReturn like a fetch error.
                createAndShowNotification(
                    filteredEventsToday,
                    firstMeetingAt,
                    firstMeetingTitle,
                    coworkersInOffice,
                    workLocation
                )
                return@map success()
            }

        // Maps each error to a Result instead of letting the Single fail, so WorkManager always
        // receives an explicit success, failure or retry.
        val singleProcessWithErrors = singleProcess.onErrorReturn { error ->
            when (error) {
                is NoCalendarAccessForCalendarNotifications -> {
                    // Cancels every job with the worker tag so calendar-access errors are not
                    // retried.
                    cancelThisWorker()
                    return@onErrorReturn failed("No calendar access")
                }

                else -> {
                    val exception = ScoopApiError.fromThrowable(error)
                    // Only a 401 of type SCOOP cancels the work; other statuses and error types
                    // fall through to retry.
                    if (exception.type == ScoopApiError.Type.SCOOP && exception.status == 401) {
                        // Unauthorized: cancel the work instead of retrying.
                        cancelThisWorker()
                        return@onErrorReturn failed(exception.status.toString())
                    } else {
                        ScoopLog.logError(
                            "Error fetching office info for morning notification. " + "Retrying...",
                            error
                        )
                        // Hands the retry to WorkManager's backoff; the error message, which may
                        // be null, is only logged.
                        return@onErrorReturn retry(error.message)
                    }
                }
            }
        }

        return singleProcessWithErrors
    }

    private fun createAndShowNotification(
        filteredEventsToday: List<CalendarEventDomainModel>?,
        firstMeetingAt: String?,
        firstMeetingTitle: String?,
        coworkersInOffice: String?,
        workLocationText: String?
    ) {
        // Both layouts get the same meeting count, with 0 when the event list is null, so the
        // collapsed and expanded titles always agree.
        notify(
            NotificationUtils.getMorningCalendarSummaryNotification(
                context,
                createCollapsedNotificationRemoteView(
                    filteredEventsToday?.size ?: 0,
                    firstMeetingAt,
                    firstMeetingTitle
                ),
                createNotificationRemoteView(
                    filteredEventsToday?.size ?: 0,
                    firstMeetingAt,
                    firstMeetingTitle,
                    coworkersInOffice,
                    workLocationText
                )
            )
        )
    }

    /**
     * Shows only the title and the first-meeting line; office summary and location appear only in
     * the expanded layout.
     */
    private fun createCollapsedNotificationRemoteView(
        meetingCount: Int,
        firstMeetingAt: String?,
        firstMeetingTitle: String?
    ): RemoteViews {
        // Get layout view for this notification
        val views = RemoteViews(
            context.packageName,
            R.layout.notification_collapsed_morning_summary
        )

        // Set title text
        views.setTextViewText(
            R.id.notificationTitle,
            if (meetingCount > 0) {
                // The count goes in both as text and as the plural quantity, e.g. 1 picks the
                // singular form of meetings and 3 the plural.
                context.getString(
                    R.string.get_ready_for_your_meetings_today,
                    meetingCount.toString(),
                    context.resources.getQuantityString(
                        R.plurals.meetings,
                        meetingCount
                    )
                )
            } else {
                context.getString(R.string.get_ready_for_your_day)
            }
        )

        // Set first meeting text
        if (firstMeetingAt == null || firstMeetingTitle == null) {
            // If either the time or the title is missing, the all-clear text is shown, even when
            // an event exists but has no title.
            views.setTextViewText(
                R.id.firstMeetingText,
                context.getString(R.string.your_calendar_is_all_clear)
            )
        } else {
            // The joined text reads "<time text> | <title>", because firstMeetingTitle adds the
            // "|" prefix; that same "|" is the separator passed here.
            views.setTextViewText(
                R.id.firstMeetingText,
                applyAlphaToTextAfterSeparator(
                    "$firstMeetingAt $firstMeetingTitle",
                    "|",
                    context
                )
            )
        }

        return views
    }

    /**
     * Creates a RemoteViews object for the morning summary notification.
     *
     * This function is responsible for constructing the RemoteViews object that will be displayed in
     * the morning summary notification. It sets the title text, first meeting text, office
     * summary text and work location text for the notification. If certain data is not available or
     * is null, it hides the corresponding view in the notification.
     *
     * @param meetingCount The number of meetings the user has today.
     * @param firstMeetingAt The time of the first meeting of the day, or null if there are no meetings.
     * @param firstMeetingTitle The title of the first meeting of the day, or null if there are no meetings.
     * @param coworkersInOffice A summary of the coworkers who are in the office today, or null if there are none.
     * @param workLocationText A summary of the user's work location, or null if the user is out of office.
     *
     * @return A RemoteViews object that contains the views for the morning summary notification.
     */
    private fun createNotificationRemoteView(
        meetingCount: Int,
        firstMeetingAt: String?,
        firstMeetingTitle: String?,
        coworkersInOffice: String?,
        workLocationText: String?
    ): RemoteViews {
        // Get layout view for this notification
        val views = RemoteViews(
            context.packageName,
            R.layout.notification_expanded_morning_summary
        )

        // Set title text
        views.setTextViewText(
            R.id.notificationTitle,
            if (meetingCount > 0) {
                context.getString(
                    R.string.get_ready_for_your_meetings_today,
                    meetingCount.toString(),
                    context.resources.getQuantityString(
                        R.plurals.meetings,
                        meetingCount
                    )
                )
            } else {
                context.getString(R.string.get_ready_for_your_day)
            }
        )

        // Set first meeting text
        if (firstMeetingAt == null || firstMeetingTitle == null) {
            views.setTextViewText(
                R.id.firstMeetingText,
                context.getString(R.string.your_calendar_is_all_clear)
            )
        } else {
            views.setTextViewText(
                R.id.firstMeetingText,
                applyAlphaToTextAfterSeparator(
                    "$firstMeetingAt $firstMeetingTitle",
                    "|",
                    context
                )
            )
        }

        // Set office summary text
        if (coworkersInOffice == null) {
            // A null summary, meaning nobody is known to be in the office, hides the row instead
            // of leaving it blank.
            views.setViewVisibility(R.id.officeSummaryText, View.GONE)
        } else {
            // The summary is inserted into the bold_in_office resource and parsed as legacy HTML,
            // so markup in that resource is rendered.
            views.setTextViewText(
                R.id.officeSummaryText,
                HtmlCompat.fromHtml(
                    context.getString(
                        R.string.bold_in_office,
                        coworkersInOffice
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }

        // Set which office you're working in
        if (workLocationText == null) {
            // Null here comes from an out-of-office or unset status; a day with no indication at
            // all still shows the set-your-location prompt.
            views.setViewVisibility(R.id.yourLocation, View.GONE)
        } else {
            views.setTextViewText(
                R.id.yourLocation,
                workLocationText
            )
        }

        return views
    }

    /**
     * Both this and firstMeetingTitle pick the same event through getFirstEventToday, so the time
     * and title describe one meeting.
     */
    private fun firstMeetingAt(eventsToday: List<CalendarEventDomainModel>): String? {
        val now = CalendarEventsUtil.getFirstEventToday(eventsToday)
            ?: return null

        // The start time is rendered in the system zone and lowercased with Locale.ROOT, so the
        // result does not depend on the device language's casing rules.
        val firstEventString =
            DateUtils.getTimeFromIsoDate(now.startDateTime, ZoneId.systemDefault().id)

        return context.getString(
            R.string.first_meeting_at,
            firstEventString.lowercase(Locale.ROOT)
        )
    }

    private fun firstMeetingTitle(eventsToday: List<CalendarEventDomainModel>): String? {
        val now = CalendarEventsUtil.getFirstEventToday(eventsToday)
            ?: return null

        // An untitled first event returns null here, which makes both layouts fall back to the
        // all-clear text.
        val firstEventString = now.title ?: return null

        // The leading "| " is the separator that applyAlphaToTextAfterSeparator looks for in the
        // combined line.
        return "| $firstEventString"
    }

    private fun coworkerInOfficeSummary(
        statuses: List<WorkAttendanceRecordStatusSummaries>,
        eventsToday: List<CalendarEventDomainModel>,
        today: String
    ): String? {
        // Adds the office counts from the teammates, directReports and favorites summaries for
        // today, e.g. 2 + 1 + 3 = 6. Other summary types are ignored, and a missing day counts as
        // 0.
        val faves = statuses
            .find { it.localCalendarDate == today }?.statuses
            ?.filter {
                it.statusSummaryType == StatusSummaryType.teammates ||
                    it.statusSummaryType == StatusSummaryType.directReports ||
                    it.statusSummaryType == StatusSummaryType.favorites
            }
            ?.sumOf { it.statusCounts.workingFromOffice }
            ?: 0

        // Counts attendees marked as working from the office across all of today's events, so
        // someone who attends two meetings is counted twice.
        val meeting = eventsToday.sumOf {
            it.attendees
                .count { attendee ->
                    attendee.indicationStatus == IndicationStatus.workingFromOffice
                }
        }

        // With both counts at zero there is nothing to say, and null makes the expanded layout
        // hide the office row.
        if (faves == 0 && meeting == 0) return null

        val favesString = if (faves > 0) {
            context.getString(
                R.string.of_your_favorites_and_team,
                faves.toString()
            )
        } else {
            ""
        }

        val meetingString = if (meeting > 0) {
            context.getString(
                R.string.people_you_re_meeting_with,
                meeting.toString(),
                context.resources.getQuantityString(R.plurals.people, meeting)
            )
        } else {
            ""
        }

        // The localized "and" is added only when both parts are present, e.g. faves 6 and meeting
        // 2 give "<favorites part> and <meeting part>", while faves 0 gives just the meeting part.
        val and = if (favesString.isNotEmpty() && meetingString.isNotEmpty()) {
            " ${context.getString(R.string.and)} "
        } else {
            ""
        }

        return "$favesString$and$meetingString"
    }

    private fun workLocation(days: List<WorkCalendarDay>, today: String): String? {
        // Looks only at today's day entry; a missing entry or a missing indication both lead to
        // the prompt below.
        val workLocation = days.find { it.localCalendarDate == today }?.workAttendanceIndication

        if (workLocation == null) {
            return context.getString(R.string.set_your_location)
        }

        // The when covers every IndicationStatus value plus null, and each branch returns either
        // display text or null.
        return when (workLocation.status) {
            // Without a building name, this falls back to the generic office string.
            IndicationStatus.workingFromOffice -> context.getString(
                R.string.you_re_going_into,
                workLocation.building?.name ?: context.getString(R.string.the_office)
            )

            IndicationStatus.workingFromHome -> context.getString(R.string.you_re_working_from_home)
            IndicationStatus.outOfOffice -> null
            null -> null
        }
    }
    /**
     * A fixed id means each morning's notification replaces the previous one instead of stacking.
     */
    private fun notify(notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as
            NotificationManager?

        notificationManager?.notify(NOTIFICATION_ID, notification)

        // The analytics event is sent after the notify call, whether or not a NotificationManager
        // was found.
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.notification.notificationSent(
                "morning_notification",
                ""
            )
        )
    }

    /**
     * Returns false when today's entry or its indication is missing, so those days still get a
     * notification.
     */
    private fun isOutOfOffice(days: List<WorkCalendarDay>, today: String): Boolean {
        return days
            .find { it.localCalendarDate == today }
            ?.workAttendanceIndication
            ?.status == IndicationStatus.outOfOffice
    }

    /**
     * success, failed and retry each log to the run's logger before returning the matching
     * WorkManager Result, so every exit of createWork is recorded.
     */
    private fun success(): Result {
        logger?.logWorkerSuccess()
        return Result.success()
    }

    private fun failed(failureReason: String): Result {
        logger?.logWorkerFailure(failureReason)
        return Result.failure()
    }

    private fun retry(retryReason: String?): Result {
        logger?.logWorkerRetry(retryReason)
        return Result.retry()
    }

    /**
     * Resolved from the app container on first use inside createWork, not when the worker is
     * constructed.
     */
    private val calendarNotificationRepository by lazy {
        Injector.appContainer.hybridWork.repository.calendarEventNotificationRepository
    }

    companion object {
        /**
         * Cancels by the same tag that scheduleForImmediateExecution adds, so it stops queued runs
         * as well as the current one.
         */
        fun cancelThisWorker() {
            WorkManager.getInstance(ScoopApplication.getContext())
                .cancelAllWorkByTag("CalendarEventMorningWorker")
            ScoopLog.logInfo("CalendarEventMorningWorker cancelled")
        }

        /**
         * Schedules the CalendarEventMorningWorker to run immediately, with a connected network
         * as a constraint.
         *
         *
         * If a notification permission has been granted, this method sets up a OneTimeWorkRequest for
         * the CalendarEventMorningWorker class. "One time" in this context means that after the worker
         * finishes its task, it will not automatically schedule itself again. After scheduling the
         * worker, this method also schedules an alarm to trigger the worker again at 7 AM by
         * calling [MorningAlarmBroadcastReceiver].
         */
        fun scheduleForImmediateExecution() {
            val context = ScoopApplication.getContext()
            // Work is enqueued only with notification permission, but the 7 AM alarm below is
            // armed in both cases.
            if (CalendarEventNotificationAlarmsUtil.hasNotificationPermission(context)) {
                val constraints =
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                // Expedited when quota allows and otherwise run as normal work. The network
                // constraint holds the job until it can reach the API, and a run that starts
                // outside the 7 o'clock hour ends in failure.
                val work =
                    OneTimeWorkRequest.Builder(CalendarEventMorningWorker::class.java)
                        .setConstraints(constraints)
                        .addTag("CalendarEventMorningWorker")
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build()

                WorkManager.getInstance(ScoopApplication.getContext())
                    .enqueue(work)
            } else {
                // we can't show this notification on this device
                ScoopLog.logWarn("Cannot show notifications on this device")
            }

            // Runs after enqueueing, so the next 7 AM trigger is set even when this immediate run
            // is skipped or fails.
            MorningAlarmBroadcastReceiver.scheduleAlarmFor7AM(ScoopApplication.getContext())
        }
    }
}

/**
 * Notification id for morning notifications.
 */
private const val NOTIFICATION_ID = 2040

/**
 * Seven o'clock, as an hour of the day in 24-hour format.
 */
private const val HOUR_SEVEN = 7

/**
 * Tag for the CalendarEventMorningWorker.
 */
const val MORNING_WORKER_TAG = "CalendarEventMorningWorker"
