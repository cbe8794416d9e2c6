/*
 * Keeps one ongoing notification about the user's current or upcoming meeting while running as a
 * foreground service. A start action posts a loading notification, starts a 15-second timer that
 * rebuilds it and a 30-minute timer that refetches the account and today's events, then fetches
 * them at once without cache. The account id, event list, Slack flag and running-late pair are
 * shared state read by every rebuild. The service stops itself when no notification can be built,
 * when fetching fails, or when the relevant meeting has ended or is more than 15 minutes away.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationState
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationUtil
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.EventPosition
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.RunningLateState
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.NotificationUtils
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

public const val SERVICE_ID: Int = 389
private const val TEN_MINUTES_IN_SECONDS = 600
private const val FIVE_MINUTES_IN_SECONDS = 300
private const val ONE_MINUTE_IN_SECONDS = 60
private const val THIRTY_SECONDS = 30

/**
 * Period of the notification refresh timer, in seconds.
 */
private const val FIFTEEN_SECONDS = 15L
/**
 * Threshold in minutes. shouldStop stops the service when a meeting is later than this, and
 * getMeetingNotificationState treats a next meeting at or below it as close.
 */
private const val FIFTEEN_MINUTES = 15L
private const val FIFTEEN_MINUTES_IN_SECONDS = (FIFTEEN_MINUTES * 60).toInt()
private const val THIRTY_MINUTES = 30L
/**
 * Caps how many fetch errors retryWhen passes on to trigger a new attempt, each delayed by 2
 * seconds.
 */
private const val THREE_RETRIES = 3L

/**
 * onStartCommand matches these same values written as literal strings, so a value changed here
 * must also change there.
 */
public const val ACTION_STOP_FOREGROUND_SERVICE: String = "ACTION_STOP_FOREGROUND_SERVICE"
public const val ACTION_START_FOREGROUND_SERVICE: String = "ACTION_START_FOREGROUND_SERVICE"
public const val ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE: String = "ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE"

class CalendarEventForegroundService() : Service() {

    /**
     * Returned from onBind so a component bound in the same process can call getService and reach
     * this instance.
     */
    private val binder = LocalBinder()

    // Unknown until the integration state has been fetched
    private var isSlackIntegrationConnected: Boolean? = null

    /**
     * Lazy, so the injector container is read only on first use, not when the service is
     * constructed.
     */
    private val calendarNotificationRepository by lazy {
        (Injector.appContainer).hybridWork.repository.calendarEventNotificationRepository
    }

    private val integrationsRepository by lazy {
        (Injector.appContainer).hybridWork.repository.integrationsRepository
    }

    /**
     * Both stay null until the first successful fetch. While either is null,
     * getMeetingNotificationState returns Loading and shouldStop returns false.
     */
    private var currentAccountId: String? = null
    private var calendarEvents: ArrayList<CalendarEventDomainModel>? = null

    /**
     * Kept so that startBackgroundTimer and onDestroy can dispose the running timers.
     */
    private var timerDisposable: Disposable? = null
    private var calendarEventsDisposable: Disposable? = null

    /**
     * Pairs an external event id with the running-late state for that event. getRunningLateState
     * resets it to NotSent when the event changes.
     */
    private var runningLateEventAndState: Pair<String, RunningLateState>? = null

    /**
     * Taken once, when the instance is constructed, and passed to every notification build.
     */
    private val serviceStartTime = System.currentTimeMillis()
    /**
     * Both are set only in startInForeground; until then the safe calls skip logging and
     * analytics.
     */
    private var runLogger: CalendarEventForegroundServicePerformanceLogger? = null
    private var analytics: CalendarEventForegroundServiceAnalytics? = null

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Disposing both timers stops further ticks, and with them further refreshes, once the service
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        ScoopLog.logInfo("CalendarEventForegroundService: onDestroy")
        timerDisposable?.dispose()
        calendarEventsDisposable?.dispose()
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. A restart like that
     * passes a null intent, which the let block skips.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action?.let {
            when (it) {
                "ACTION_START_FOREGROUND_SERVICE" -> {
                    // Goes first, so startForeground is called promptly after
                    // startForegroundService. The first fetch then bypasses the cache.
                    startInForeground()
                    fetchAccountAndCalendarEvents(allowCache = false)
                }

                "ACTION_STOP_FOREGROUND_SERVICE" -> stopService()
                "ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE" -> sendRunningLateMessage(intent)
            }
        }
        return START_STICKY
    }

    private fun startInForeground() {
        // Each start action creates a new logger and analytics object, so analytics change
        // tracking begins again from no state.
        val logger = CalendarEventForegroundServicePerformanceLogger(this).also {
            it.logTimeServiceStarts()
        }
        runLogger = logger
        analytics = CalendarEventForegroundServiceAnalytics()

        NotificationUtils.getCalendarEventLoadingNotification(this).let {
            // SERVICE_ID is also the id passed to notify() in updateNotification, so each update
            // replaces this foreground notification instead of adding a second one.
            startForeground(SERVICE_ID, it)
        }

        // Called on every start action; startBackgroundTimer disposes old timers first, so a
        // repeated start never leaves two of each running.
        startBackgroundTimer()
    }

    /**
     * STOP_FOREGROUND_REMOVE also removes the ongoing notification before stopSelf ends the
     * service.
     */
    internal fun stopService() {
        ScoopLog.logInfo("Stopping CalendarEventForegroundService")
        runLogger?.stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    // Sets up timer for refreshing the notification
    private fun createAndSubscribeToNotificationUpdateTimer() {
        // interval emits its first tick after one period, so the first refresh comes 15 seconds
        // after start. Ticks are handled on the main thread, and each one either stops the service
        // or rebuilds the notification.
        timerDisposable = Observable
            .interval(FIFTEEN_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("CalendarEventForegroundService", "Timer tick")
                if (shouldStop()) {
                    stopService()
                } else {
                    updateNotification()
                }
            }
    }

    // Set up timer for refreshing calendar events
    private fun createAndSubscribeToCalendarEventUpdateTimer() {
        // The first tick comes 30 minutes after start, because the start action has already
        // fetched. Later fetches allow cached data.
        calendarEventsDisposable = Observable
            .interval(THIRTY_MINUTES, TimeUnit.MINUTES)
            .observeOn(Schedulers.io())
            .subscribe {
                ScoopLog.logInfo("CalendarEventForegroundService: Fetching calendar events")
                fetchAccountAndCalendarEvents(allowCache = true)
            }
    }

    private fun startBackgroundTimer() {
        timerDisposable?.dispose()
        createAndSubscribeToNotificationUpdateTimer()

        calendarEventsDisposable?.dispose()
        createAndSubscribeToCalendarEventUpdateTimer()
    }

    private fun fetchAccountAndCalendarEvents(allowCache: Boolean) {
        // One performance trace per refresh, tagged with whether cache was allowed. It is stopped
        // after a successful update or in doOnError.
        val trace = FirebasePerformance.getInstance()
            .newTrace("metric_calendar_event_service_calendar_refresh")
            .apply {
                putAttribute("allow_cache", allowCache.toString())
                start()
            }

        // zip waits for both sources and runs the combining block once. The Slack flag is stored
        // before updateWithAccountAndEvents, because that call rebuilds the notification and
        // getRunningLateState reads the flag.
        Single.zip(
            calendarNotificationRepository.fetchAccountAndCalendarEventsForToday(allowCache),
            integrationsRepository.getIsSlackIntegrationConnected(true)
        ) { calendarResponse, isSlackIntegrationConnected ->
            this@CalendarEventForegroundService.isSlackIntegrationConnected = isSlackIntegrationConnected
            updateWithAccountAndEvents(calendarResponse)
            trace.stop()
        }
            .retryWhen { errors ->
                errors.take(THREE_RETRIES).delay(2, TimeUnit.SECONDS)
            }
            .doOnError {
                // Runs once the retries no longer resubscribe; the service then stops instead of
                // showing the loading state forever.
                ScoopLog.logError("Error fetching account and calendar events in service", it)
                trace.stop()
                stopService()
            }
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * A null event list leaves calendarEvents null. The notification then stays in Loading, and
     * shouldStop keeps returning false.
     */
    private fun updateWithAccountAndEvents(calendarResponse: Pair<Account, ArrayList<CalendarEventDomainModel>?>) {
        val account = calendarResponse.first
        val updatedCalendarEvents = calendarResponse.second

        currentAccountId = account.serverId
        calendarEvents = updatedCalendarEvents
        calendarEvents?.let {
            // Every refresh that has events schedules an alarm for the upcoming event.
            CalendarEventNotificationAlarmsUtil.setAlarmForUpcomingEvent(it, this)
        }

        if (!shouldStop()) {
            updateNotification()
        } else {
            stopService()
        }
    }

    /**
     * The state is worked out once and shared by the logger, the analytics and the builder, so all
     * three see the same state. A null notification means nothing can be shown, and the service
     * stops.
     */
    private fun updateNotification() {
        val meetingNotificationState = getMeetingNotificationState()
        runLogger?.notificationStateChange(meetingNotificationState, this)
        analytics?.notificationStateChange(meetingNotificationState)

        val notification = CalendarEventNotificationUtil.getNotification(
            meetingNotificationState,
            this,
            serviceStartTime,
            getRunningLateState(meetingNotificationState)
        )

        if (notification != null) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(SERVICE_ID, notification)
        } else {
            stopService()
        }
    }

    private fun getRunningLateState(meetingNotificationState: CalendarEventNotificationState): RunningLateState? {
        // Only a fetched true enables the running-late option. Unknown (null) or false returns
        // null.
        if (isSlackIntegrationConnected != true) return null

        // States without an external event id, such as Loading, get no running-late state.
        val externalEventId = meetingNotificationState.externalEventIdOrNull ?: return null
        //if there is no entry for the current event id,
        //create a new entry with the current event id and NotSent to reset RunningLateState
        if (runningLateEventAndState?.first != externalEventId) {
            // Example: the pair is (A, Sent) and the state moves to event B. The pair becomes (B,
            // NotSent), so B starts fresh.
            runningLateEventAndState = Pair(externalEventId, RunningLateState.NotSent)
        }
        return runningLateEventAndState?.second
    }

    private fun sendRunningLateMessage(intent: Intent) {
        // The message and the event id come from these intent extras. If either is missing,
        // nothing is sent and the notification is left unchanged.
        val runningLateMessage = intent.getStringExtra("CALENDAR_EVENT_RUNNING_LATE_REPLY_MESSAGE")
        val externalEventId = intent.getStringExtra("CALENDAR_EVENT_RUNNING_LATE_REPLY_EXTERNAL_EVENT_ID")

        ScoopLog.logInfo("CalendarEventForegroundService: Sending running late message: $runningLateMessage")

        if (runningLateMessage == null || externalEventId == null) return

        //this prevents resending
        //if the current eventId is not the same as the one in runningLateEventAndState and state is NOT NotSent
        val currentEventId = runningLateEventAndState?.first
        // A request is refused only when the id differs from the stored one and the stored state
        // is not NotSent. Example: (A, Sent) with a request for B is refused, while (A, NotSent)
        // with a request for B goes ahead. With nothing stored, both tests are true, so the
        // request is refused.
        if (currentEventId != externalEventId && runningLateEventAndState?.second != RunningLateState.NotSent) {
            ScoopLog.logError("Running late message not sent, eventId does not match or Running late message already sent")
            updateNotification()
            return
        }

        //update state to be sending
        runningLateEventAndState = Pair(externalEventId, RunningLateState.Sending)
        // Shows the Sending state before the network call starts.
        updateNotification()

        // Success moves the pair to Sent and an error moves it to Failed. Each rebuilds the
        // notification so the state shows at once.
        integrationsRepository
            .sendSlackMessage(
                runningLateMessage,
                externalEventId
            )
            .doOnSuccess {
                ScoopLog.logInfo("Successfully sent running late message")
                runningLateEventAndState = Pair(externalEventId, RunningLateState.Sent)
                updateNotification()
            }
            .doOnError {
                runningLateEventAndState = Pair(externalEventId, RunningLateState.Failed)
                updateNotification()
            }
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Examples: an in-progress meeting with 0 seconds left stops the service, and a next meeting
     * 20 minutes away stops it because 20 > 15. A meeting exactly 15 minutes away keeps it
     * running.
     */
    private fun shouldStop(): Boolean {
        // Before the first fetch the service never stops on its own, and the same holds when no
        // meeting is current or within 15 minutes.
        if (calendarEvents == null || currentAccountId == null) return false
        val currentOrNextEventIfWithin15Minutes =
            CalendarEventsUtil.getCurrentOrNextEventIfWithin15Minutes(
                calendarEvents!!,
            ) ?: return false // If there is no relevant meeting, we should not stop the service

        return if (CalendarEventsUtil.isInProgress(currentOrNextEventIfWithin15Minutes)) {
            val timeRemainingDurationSeconds = CalendarEventsUtil.timeRemainingInMeetingInSeconds(
                currentOrNextEventIfWithin15Minutes,
            )

            timeRemainingDurationSeconds <= 0
        } else {
            val timeUntilMeetingInMinutes = CalendarEventsUtil.timeUntilStartTimeInMinutes(
                currentOrNextEventIfWithin15Minutes,
            )

            timeUntilMeetingInMinutes > FIFTEEN_MINUTES
        }
    }

    private fun getMeetingNotificationState(): CalendarEventNotificationState {
        if (calendarEvents == null || currentAccountId == null) return CalendarEventNotificationState.Loading
        val currentOrNextEventIfWithin15Minutes =
            CalendarEventsUtil.getCurrentOrNextEventIfWithin15Minutes(
                calendarEvents!!,
            ) ?: return CalendarEventNotificationState.Loading

        val position = calendarEventPosition(calendarEvents!!, currentOrNextEventIfWithin15Minutes)
        val nextMeeting = CalendarEventsUtil.getNextEventToday(calendarEvents!!)
        // Example: a meeting is in progress and the next starts in 10 minutes. Since 10 ≤ 15, the
        // upcoming branch below is chosen instead of in-progress.
        val nextMeetingWithin15Minutes = nextMeeting != null && CalendarEventsUtil.timeUntilStartTimeInMinutes(nextMeeting) <= FIFTEEN_MINUTES

        return if (CalendarEventsUtil.isInProgress(currentOrNextEventIfWithin15Minutes) && !nextMeetingWithin15Minutes) {
            CalendarEventNotificationUtil.createInProgressMeeting(
                currentOrNextEventIfWithin15Minutes,
                this,
                position,
                nextMeeting,
            )
        } else {
            CalendarEventNotificationUtil.createUpcomingMeeting(
                currentOrNextEventIfWithin15Minutes,
                this,
                position,
            )
        }
    }

    // Determines whether the event is the first, the last or another event of today
    private fun calendarEventPosition(
        calendarEvents: ArrayList<CalendarEventDomainModel>,
        calendarEvent: CalendarEventDomainModel,
    ): EventPosition {
        // The first-event check runs first, so an event matching both tests is reported as
        // FirstEvent.
        return if (CalendarEventsUtil.getFirstEventToday(calendarEvents)?.eventId == calendarEvent.eventId) {
            EventPosition.FirstEvent()
        } else if (CalendarEventsUtil.getLastEventTodayIfNotInPastAndAllOtherEventsEnded(
                calendarEvents,
            )?.eventId == calendarEvent.eventId
        ) {
            EventPosition.LastEvent()
        } else {
            EventPosition.OtherEvent()
        }
    }

    /**
     * Inner class, so getService hands back the service instance that created this binder.
     */
    inner class LocalBinder : Binder() {
        fun getService(): CalendarEventForegroundService = this@CalendarEventForegroundService
    }
}
