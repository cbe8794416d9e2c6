/*
 * Drives the home "today" screen by turning the planner's work calendar days, calendar events,
 * integrations and agreement tier into LiveData the screen observes. When a days list arrives, the
 * observer picks the first day that is not in the past as "today or next", derives the first
 * calendar week and loads that week's events. It then keeps only the chosen day's events, from
 * which it builds the header text and the RSVP and running-late highlight cards. A separate
 * subscription to the calendar integration drives the timezone prompt, schedules or cancels
 * notifications and reloads events when the integration changes. User actions are published as
 * one-shot Consumable events, and no data is loaded at all while the card manager is in
 * ShiftWorking mode.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventSyncHourlyWorker
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.MorningAlarmBroadcastReceiver
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.HighlightsType
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.rx.CloseableCompositeDisposable
import com.telvavan.android.scooputils.rx.addTo
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import io.reactivex.Single
import io.reactivex.observers.DisposableObserver
import org.threeten.bp.ZoneId

/**
 * State flows one way: the days observer sets todayOrNextCalendarDay and then calendarDaysInWeek,
 * and both must be set before fetchAndShowCalendarEventsForWeek can load anything, because it
 * returns early without them.
 */
@SuppressLint("CheckResult")
class TodayViewModel(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val calendarEventsRepository: CalendarEventsRepository,
    val integrationsRepository: IntegrationsRepository,
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Wrapped in Consumable so the screen shows a given load failure once, even after the observer
     * resubscribes.
     */
    private val showFailedHybridWorkplaceExperienceMutable = MutableLiveData<Consumable<Throwable>>()
    val showFailedHybridWorkplaceExperience: LiveData<Consumable<Throwable>> =
        showFailedHybridWorkplaceExperienceMutable

    /**
     * Holds the latest successful days list as delivered, set before any filtering so it can still
     * contain past days.
     */
    var workCalendarDaysList: List<WorkCalendarDay>? = null

    /*
    Variable to hold day data for today, or the next upcoming day in the event of weekends
     */
    private val todayOrNextCalendarDay = MutableLiveData<WorkCalendarDay>()
    /**
     * Set from the agreement fetch in init: the customer's tier, Tier.noAgreement when there is no
     * agreement, or Tier.unknown when the fetch fails.
     */
    private val tier = MutableLiveData<Tier>()

    /**
     * Emits null until both sources hold a value, so the screen only gets a pair once the day and
     * the tier have each arrived at least once.
     */
    val todayOrNextCalendarDayAndUserTier: LiveData<WorkCalendarDayAndUserTier?> =
        todayOrNextCalendarDay.combineWith(tier) { calendarDay, userTier ->
            if (calendarDay != null && userTier != null) {
                WorkCalendarDayAndUserTier(calendarDay, userTier)
            } else {
                null
            }
        }

    private val navigateToAddFavoriteMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToAddFavorite = navigateToAddFavoriteMutable.asLiveData()

    /**
     * Holds the calendar integration's action URL when the timezone prompt should show; null means
     * hide it.
     */
    private val shouldShowTimezonePermissionPrompt = MutableLiveData<String>()
    val shouldShowTimezonePermissionPromptLiveData = shouldShowTimezonePermissionPrompt.asLiveData()

    /**
     * Days of the first week of the calendar view.
     */
    private val calendarDaysInWeek = MutableLiveData<List<WorkCalendarDay>>()

    /**
     * Carries the date string of today or the next day together with the optional coworker filter
     * chosen on screen.
     */
    private val navigateToCoworkerAttendanceMutable =
        MutableLiveData<Consumable<Pair<String, DefaultCoWorkerFilter?>>>()
    val navigateToCoworkerAttendance = navigateToCoworkerAttendanceMutable.asLiveData()

    private val navigateToCreateTeamOfDirectsMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateTeamOfDirects = navigateToCreateTeamOfDirectsMutable.asLiveData()

    private val navigateToCreateOrJoinTeamMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateOrJoinTeam = navigateToCreateOrJoinTeamMutable.asLiveData()

    /**
     * Either the chosen day's events keyed by its date, an empty map when that day has none, or
     * any other repository state passed through as is.
     */
    private val calendarEventsMutable = MutableLiveData<CalendarEventsRepository.CalendarStateResult>()
    val calendarEventsLiveData = calendarEventsMutable.asLiveData()

    /**
     * Null until the first highlights computation finishes.
     */
    private val highlightsCardMutable = MutableLiveData<List<HighlightsCard>?>()
    val highlightsCardLiveData: LiveData<List<HighlightsCard>?> = highlightsCardMutable.asLiveData()

    /**
     * The first string is the event count header; the second is the optional start or end time sub
     * header.
     */
    private val calendarEventHeaderMutable =
        MutableLiveData<Pair<FormattableString, FormattableString?>>()
    val calendarEventHeaderLiveData = calendarEventHeaderMutable.asLiveData()

    private val navigateToCalendarEventMutable =
        MutableLiveData<Consumable<CalendarEventDomainModel>>()
    val navigateToCalendarEventLiveData = navigateToCalendarEventMutable.asLiveData()

    /**
     * Carries the date string of today or the next day for the all-events screen.
     */
    private val navigateToAllCalendarEvents = MutableLiveData<Consumable<String>>()
    val navigateToAllCalendarEventsLiveData = navigateToAllCalendarEvents.asLiveData()

    /**
     * Tied to this view model; it holds the days observer and the integration subscription.
     */
    var compositeDisposable = CloseableCompositeDisposable(this)

    // Last calendar integration seen, used to detect changes
    private var googleCalendarIntegration: Integration? = null

    /**
     * In ShiftWorking mode none of these subscriptions are made, so every LiveData here stays
     * empty and refreshAllData also does nothing.
     */
    init {
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            val workCalendarDaysObserver = object :
                DisposableObserver<ResultOf<List<WorkCalendarDay>, Throwable>>() {
                override fun onError(error: Throwable) {
                    // A stream error ends the subscription, so no later days lists reach this
                    // observer after this point.
                    showFailedHybridWorkplaceExperienceMutable.value = Consumable(error)
                }

                override fun onComplete() {
                }

                override fun onNext(workCalendarDaysResult: ResultOf<List<WorkCalendarDay>, Throwable>) {
                    // A Failure result is reported but, unlike onError, leaves the subscription
                    // alive for later results.
                    if (workCalendarDaysResult is ResultOf.Failure) {
                        showFailedHybridWorkplaceExperienceMutable.value =
                            Consumable(workCalendarDaysResult.error)
                    } else {
                        // Loading results are skipped so the day, week and events keep their
                        // previous values while a reload runs.
                        if (workCalendarDaysResult == ResultOf.Loading) {
                            // Wait for a successful call before doing anything
                            return
                        }
                        // With Failure and Loading already handled, the code treats any remaining
                        // result as Success.
                        workCalendarDaysResult as ResultOf.Success
                        workCalendarDaysList = workCalendarDaysResult.result

                        // Drops null entries and days before the current date in the device's
                        // default zone, so on a Saturday with Monday next in the list, Monday
                        // becomes the chosen day.
                        val datesInView = workCalendarDaysResult.result.filterNotNull().filter { calendarDay ->
                            val timezone = ZoneId.systemDefault()
                            !DateUtils.isDateInPast(calendarDay.localCalendarDate, timezone)
                        }

                        val validLiveDayForToday =
                            datesInView.firstOrNull() // first or null as dates in view should be non null

                        // When every day is in the past, the method stops here: the previous
                        // chosen day stays and no week or events are loaded.
                        validLiveDayForToday?.let {
                            todayOrNextCalendarDay.value = it
                        } ?: return

                        // Must come after the chosen day is set, since the event loading it
                        // triggers reads todayOrNextCalendarDay to pick which date's events to
                        // show.
                        fetchStatusSummaries(workCalendarDaysResult.result)
                    }
                }
            }
            // The repository observable replays its current value, so the observer may run
            // straight away with a cached list before the fetch below completes.
            workplacePlannerRepository.workCalendarDaysObservableWithValue.subscribe(
                workCalendarDaysObserver
            )
            compositeDisposable.add(workCalendarDaysObserver)

            // Initial array is empty, populate the date summaries
            workplacePlannerRepository.getWorkCalendarDaysSingle(true).subscribe()

            // Also called only outside ShiftWorking mode, so notifications are never scheduled or
            // cancelled from here in that mode.
            observeCalendarIntegration()
            // Its result only feeds the tier half of todayOrNextCalendarDayAndUserTier.
            agreementRepository.fetchAgreement(true).subscribe(
                { result: AgreementRepository.AgreementResult ->
                    val tierEnum = when (result) {
                        is AgreementRepository.AgreementResult.ExistingAgreement -> result.agreement.customer.tierEnum
                        // With no agreement the tier is Tier.noAgreement rather than Tier.unknown,
                        // which is kept for a failed fetch.
                        AgreementRepository.AgreementResult.NoAgreement -> Tier.noAgreement
                    }
                    tier.value = tierEnum
                },
                { tier.value = Tier.unknown }
            )
        }
    }

    /**
     * Counterpart of scheduleNotifications, run when the calendar integration reports it is not
     * connected.
     */
    private fun cancelNotifications() {
        CalendarEventSyncHourlyWorker.cancelThisWorker()
        MorningAlarmBroadcastReceiver.cancelNextAlarm(ScoopApplication.getContext())
    }

    /**
     * Get the account and Slack connection state from the api and determine highlights.
     */
    @SuppressLint("CheckResult")
    private fun fetchAndSetHighlights(events: List<CalendarEventDomainModel>) {
        // Highlights are only set once both the account and the Slack state arrive; running-late
        // cards come first in the list, followed by RSVP cards.
        Single.zip(
            accountRepository.getAccountSingle(true),
            integrationsRepository.getIsSlackIntegrationConnected(true),
            { account: Account, isSlackConnected: Boolean ->
                val runningLateHighlights = getRunningLateHighlights(
                    isSlackConnected, events, account
                ) ?: emptyList()
                val rsvpHighlights = getRsvpHighlights(account, events)
                val allHighlights = runningLateHighlights + rsvpHighlights
                highlightsCardMutable.value = allHighlights
            }
        ).subscribe()
    }

    /**
     * Loads events for the non-past days of the first week but shows only the chosen day's events;
     * it also runs from the integration observer, where it returns early if the week is not known
     * yet.
     */
    private fun fetchAndShowCalendarEventsForWeek() {
        val weekDays = calendarDaysInWeek.value ?: return
        val datesInView = weekDays.filter { calendarDay ->
            !DateUtils.isDateInPast(
                calendarDay.localCalendarDate,
                ZoneId.systemDefault()
            )
        }
        // For a week of Monday to Friday viewed on Wednesday, the request covers Wednesday through
        // Friday.
        if (datesInView.isNotEmpty()) {
            val start = datesInView.first().localCalendarDate ?: return
            val end = datesInView.last().localCalendarDate ?: return
            calendarEventsRepository.getCalendarEvents(start, end, false)
                .doOnSuccess { calendarEventsResult ->
                    if (calendarEventsResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                        // If no day has been chosen, nothing is published, even though events were
                        // fetched.
                        val dateToLoad = todayOrNextCalendarDay.value?.localCalendarDate
                            ?: return@doOnSuccess
                        val eventsForDate =
                            calendarEventsResult.calendarEvents[dateToLoad]

                        // A missing key means the chosen day has no events: an empty map and the
                        // zero-events header are published and highlights keep their earlier
                        // value.
                        if (eventsForDate == null) {
                            // No events today, show empty state
                            calendarEventsMutable.value =
                                CalendarEventsRepository.CalendarStateResult.CalendarEvents(
                                    mapOf()
                                )
                            // The header uses postValue while the events use value, so the header
                            // lands on a later main-thread pass than the events.
                            calendarEventHeaderMutable.postValue(
                                Pair(
                                    FormattableString(R.string.zero_events_scheduled),
                                    null
                                )
                            )
                            return@doOnSuccess
                        }
                        // All-day events are removed and the rest sorted by time before they feed
                        // the list, the header and the highlights alike.
                        val sortedFilteredEvents =
                            CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                                eventsForDate
                            )

                        // Only show the events of today or the next calendar day
                        calendarEventsMutable.value =
                            CalendarEventsRepository.CalendarStateResult.CalendarEvents(
                                mapOf(dateToLoad to sortedFilteredEvents)
                            )
                        populateCalendarHeader(sortedFilteredEvents)

                        fetchAndSetHighlights(sortedFilteredEvents)
                    } else {
                        // Any non-events state, such as a lack of calendar access, is forwarded
                        // unchanged and the header and highlights are left as they were.
                        calendarEventsMutable.value = calendarEventsResult
                    }
                }
                .subscribe()
        }
    }

    /**
     * Fetch the calendar integration's action url to show the timezone permission prompt
     */
    private fun fetchCalendarIntegrationActionUrlAndShowTimezonePrompt() {
        // A null action URL or a failed request both clear the prompt.
        integrationsRepository.getActionUrlForCalendar()
            .subscribe(
                {
                    shouldShowTimezonePermissionPrompt.value = it?.actionUrl
                },
                {
                    shouldShowTimezonePermissionPrompt.value = null
                }
            )
    }

    /**
     * The first row returned by getCalendarDaysForView is taken as the first week; mapNotNull
     * drops cells with no day, so a week starting midweek yields fewer than seven days.
     */
    private fun fetchStatusSummaries(allCalendarDays: List<WorkCalendarDay>) {
        val workCalendarDays = allCalendarDays.filterNotNull()

        val firstWeek = WorkCalendarDaysViewModel.getCalendarDaysForView(
            workCalendarDays.toMutableList(),
            true,
            emptySet()
        ).first()
        val firstWeekDays = firstWeek.mapNotNull { it.day }

        calendarDaysInWeek.value = firstWeekDays
        fetchAndShowCalendarEventsForWeek()
    }

    /**
     * Picks one sub header: the first event's start time if it has not passed, otherwise the last
     * event's end time while it is running and the others have ended, otherwise null.
     */
    private fun getCalendarSubHeader(calendarEvents: List<CalendarEventDomainModel>): FormattableString? {
        val firstEventInList = CalendarEventsUtil.getFirstEventTodayIfNotInPast(calendarEvents)
        val runningEvent = CalendarEventsUtil.getLastEventTodayIfNotInPastAndAllOtherEventsEnded(calendarEvents)

        // With a first event at 14:00 not yet past, this gives the starting text with "2:00 pm" in
        // lower case, in the device's zone format.
        return if (firstEventInList != null) {
            FormattableString(
                R.string.starting_at_time,
                FormattableString.FormatArgument(
                    DateUtils.getTimeFromIsoDate(
                        firstEventInList.startDateTime,
                        ZoneId.systemDefault().id
                    ).lowercase()
                )
            )
        } else if (runningEvent != null && CalendarEventsUtil.isInProgress(runningEvent)) {
            // Reached when, say, the only remaining event runs until 16:30 and is in progress,
            // giving the ending text with that time.
            FormattableString(
                R.string.ending_at_time,
                FormattableString.FormatArgument(
                    DateUtils.getTimeFromIsoDate(
                        runningEvent.endDateTime,
                        ZoneId.systemDefault().id
                    ).lowercase()
                )
            )
        } else {
            null
        }
    }

    // region Highlights

    private fun getRsvpHighlights(
        account: Account,
        events: List<CalendarEventDomainModel>
    ): List<HighlightsCard> {
        // Keeps events the current account has not answered: the highlight-eligible events (third
        // argument false), minus those that have ended, whose current-account attendee has a
        // NO_RESPONSE status.
        val rsvpHighlights = CalendarEventsUtil.getEventsForHighlights(
            events,
            account.serverId,
            false
        )
            .filterNot { CalendarEventsUtil.hasEnded(it) }
            .filter {
                val userAsAttendee =
                    it.attendees.firstOrNull { attendee -> attendee.isCurrentAccount }
                val meetingResponseStatus = CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus
                    .from(userAsAttendee?.meetingResponseStatus)
                meetingResponseStatus == CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.NO_RESPONSE
            }
            .map {
                HighlightsCard(HighlightsType.RSVP, it)
            }
        return rsvpHighlights
    }

    private fun getRunningLateHighlights(
        isSlackIntegrationConnected: Boolean,
        events: List<CalendarEventDomainModel>,
        account: Account
    ): List<HighlightsCard>? {
        // Without a Slack connection the result is null, which fetchAndSetHighlights turns into an
        // empty list so only RSVP cards show.
        val runningLateHighlights = if (isSlackIntegrationConnected) {
            CalendarEventsUtil.getEventsForHighlights(events, account.serverId, true).map {
                HighlightsCard(HighlightsType.RUNNING_LATE, it)
            }
        } else {
            null
        }
        return runningLateHighlights
    }

    /**
     * Runs on every integrations emission; the timezone prompt is recomputed each time, while the
     * events reload and the notification changes only happen when the calendar integration differs
     * from the last one seen.
     */
    private fun observeCalendarIntegration() {
        integrationsRepository.getIntegrationsObservableWithValue()
            .subscribe { integrationsResult ->
                val integrations = integrationsResult.getOrNull() ?: return@subscribe
                val calendarIntegration =
                    integrations.firstOrNull { it.type == IntegrationType.calendar }
                calendarIntegration?.let { calIntegration ->
                    val isTimeZoneScopeGranted =
                        calIntegration.scopes.firstOrNull { it.isTimeZoneScope }
                    // The prompt shows only when a timezone scope exists, is not granted, and the
                    // integration is both available and connected; any other case clears it.
                    if (isTimeZoneScopeGranted != null && !isTimeZoneScopeGranted.granted && calIntegration.available && calIntegration.connected) {
                        fetchCalendarIntegrationActionUrlAndShowTimezonePrompt()
                    } else {
                        shouldShowTimezonePermissionPrompt.value = null
                    }

                    // Compares against the last integration seen using equals, so a repeat
                    // emission with the same values skips the reload and the notification work.
                    if (googleCalendarIntegration == calIntegration) {
                        // No change
                        return@subscribe
                    }

                    // Stored before the work below so a later emission with the same values is
                    // treated as no change.
                    googleCalendarIntegration = calIntegration

                    // Integration has changed, refresh the calendar events
                    fetchAndShowCalendarEventsForWeek()
                    // Connected means hourly sync plus a morning alarm; disconnected cancels both.
                    if (calIntegration.connected) {
                        scheduleNotifications()
                    } else {
                        cancelNotifications()
                    }
                    // Records the connected flag so code outside this view model can read the
                    // calendar access state.
                    CalendarEventSharedPrefsUtil.updateCalendarAccessState(
                        ScoopApplication.getContext(),
                        calIntegration.connected
                    )
                }
            }
            .addTo(compositeDisposable)
    }

    //endregion

    private fun populateCalendarHeader(calendarEvents: List<CalendarEventDomainModel>) {
        // Counts events that have not ended, so with three events and the first finished the count
        // is 2.
        val eventsLeftToday =
            calendarEvents.filterNot { CalendarEventsUtil.hasEnded(it) }
                .count()

        // If the first event has not started yet the header reads as events scheduled, otherwise
        // as events left; with no first event the left form is used.
        val header = if (CalendarEventsUtil.getFirstEventToday(calendarEvents)
                ?.let { CalendarEventsUtil.hasNotStarted(it) } == true
        ) {
            FormattableString(
                R.string.events_scheduled,
                FormattableString.FormatArgument(eventsLeftToday.toString()),
                FormattableString.FormatArgument(
                    FormattableString.FormattablePlural(
                        R.plurals.events,
                        eventsLeftToday
                    )
                )
            )
        } else {
            FormattableString(
                R.string.events_left,
                FormattableString.FormatArgument(eventsLeftToday.toString()),
                FormattableString.FormatArgument(
                    FormattableString.FormattablePlural(
                        R.plurals.events,
                        eventsLeftToday
                    )
                )
            )
        }

        // Published together with the header as one pair so the two texts always update at the
        // same time.
        val calendarSubHeader = getCalendarSubHeader(calendarEvents)

        calendarEventHeaderMutable.postValue(Pair(header, calendarSubHeader))
    }

    /**
     * Run each time the calendar integration changes to connected.
     */
    private fun scheduleNotifications() {
        CalendarEventSyncHourlyWorker.scheduleWorker()
        // Schedule the next alarm for 7AM
        MorningAlarmBroadcastReceiver.scheduleAlarmFor7AM(ScoopApplication.getContext())
    }

    // region User actions
    fun onAddFavoriteClicked() {
        navigateToAddFavoriteMutable.value = Consumable(true)
    }

    fun onAllCalendarEventsClicked() {
        // Does nothing until a chosen day exists.
        val dateToLoad = todayOrNextCalendarDay.value?.localCalendarDate ?: return
        navigateToAllCalendarEvents.value = Consumable(dateToLoad)
    }

    fun onCalendarEventSelected(calendarEvent: CalendarEventDomainModel) {
        navigateToCalendarEventMutable.value = Consumable(calendarEvent)
    }

    fun onCoworkerAttendanceClicked(selectedFilter: DefaultCoWorkerFilter?) {
        // Same guard: without a chosen day no navigation event is sent.
        val dateToLoad = todayOrNextCalendarDay.value?.localCalendarDate ?: return
        navigateToCoworkerAttendanceMutable.value = Consumable(
            Pair(
                dateToLoad,
                selectedFilter
            )
        )
    }

    fun onCreateDirectsTeamClicked() {
        navigateToCreateTeamOfDirectsMutable.value = Consumable(true)
    }

    fun onCreateOrJoinTeamClicked() {
        navigateToCreateOrJoinTeamMutable.value = Consumable(true)
    }
    // endregion

    fun refreshAllData() {
        // Mirrors init: in ShiftWorking mode nothing is loaded.
        if (cardManager.scoopMode == CardManager.ScoopMode.ShiftWorking) return
        // The reloaded days reach the init observer, which then reloads the week and the events.
        workplacePlannerRepository.getWorkCalendarDaysSingle(false).subscribe()
        calendarEventsRepository.invalidateCache()
    }

    /**
     * Removes only the RSVP card for that event; a running-late card for the same event stays, and
     * a null list stays null.
     */
    fun removeRsvpHighlightCard(externalEventId: String) {
        val newHighlights = highlightsCardLiveData.value?.filterNot {
            it.calendarEvent.externalId == externalEventId && it.highlightsType == HighlightsType.RSVP
        }

        highlightsCardMutable.value = newHighlights
    }
}
