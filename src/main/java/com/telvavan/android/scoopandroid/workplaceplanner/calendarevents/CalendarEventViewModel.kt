/*
 * Drives a calendar event detail screen. fetchCalendarEvent loads the account, one day's events
 * and the Slack connection status together. It turns each event into a card with attendees grouped
 * by RSVP status, a running-late state and an event status, then posts the cards with the index of
 * the requested event. Selecting a card (done automatically after a load, later by the view)
 * stores it in selectedEvent and drives the RSVP and meeting channel helpers. Sending a
 * running-late message, RSVP updates and channel analytics all act on that stored event, so they
 * do nothing before a load has selected one.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.UpcomingCalendarEventSharedPreferenceUtils
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import io.reactivex.Single
import okhttp3.internal.toImmutableList
import org.threeten.bp.ZoneId

/**
 * Sort keys for getSortedAttendees, where lower values come first: office, then home, then any
 * other or missing indication, then out of office last.
 */
const val FIRST_POSITION = 0
const val SECOND_POSITION = 1
const val THIRD_POSITION = 2
const val FOURTH_POSITION = 3

class CalendarEventViewModel(
    val calendarEventsRepository: CalendarEventsRepository,
    val accountRepository: AccountRepository,
    val integrationsRepository: IntegrationsRepository,
    val calendarEventChannelRepository: CalendarEventChannelRepository
) : ViewModel() {

    /**
     * Null until eventSelected first runs after a successful load; the public actions below use it
     * to find the event they act on.
     */
    private var selectedEvent: CalendarEventDomainModel? = null

    /**
     * Generic carries the thrown error when the load fails, and null when the load returned no
     * usable events or an unexpected result type.
     */
    sealed class CalendarError {
        class Generic(val throwable: Throwable?) : CalendarError()
    }

    /**
     * Buckets the view shows attendees under; getGroupedAttendees maps each attendee's meeting
     * response into one of these.
     */
    enum class AttendeeRSVPStatusType {
        CONFIRMED,
        TENTATIVE,
        AWAITING_RESPONSE,
        DECLINED
    }

    /**
     * Per-card state of the running-late button, stored on each card as well as in
     * runningLateStateMutable so a card can restore it when reselected.
     */
    sealed class CalendarEventRunningLate {
        /**
         * Associated values represent if the user has NOT trying running late messaging for the
         * first time (for showing the description dialog)
         */
        data class ShownNotSent(val shouldShowFirstTimeRunningLateDialog: Boolean) :
            CalendarEventRunningLate()
        data class MessageSendResult(
            /**
             * Associated values represent a success, providing an optional deeplink to open the
             * message channel, or failure, providing a string id for the error.
             */
            val result: ResultOf<String?, FormattableString>
        ) : CalendarEventRunningLate()
        /**
         * Used when Slack is not connected or the event does not pass the running-late highlight
         * filter.
         */
        object NotShown : CalendarEventRunningLate()
    }

    /**
     * One pager card: the event, its grouped attendees and its running-late and event status, all
     * computed together when the day's events load.
     */
    data class CalendarEventWithGroupedAttendees(
        val calendarEvent: CalendarEventDomainModel,
        val groupedAttendees: Map<AttendeeRSVPStatusType, List<CalendarEventDomainModel.Attendee>>,
        val runningLateState: CalendarEventRunningLate,
        val eventStatus: EventStatus
    )

    /**
     * Holds the cards with the index to show first; set to Loading at the start of each fetch.
     */
    private val calendarEventsAndIndexMutable =
        MutableLiveData<ResultOf<Pair<List<CalendarEventWithGroupedAttendees>, Int>, Throwable>>()

    /**
     * LiveData representing current calendar event and all attendees, with the selected index of events.
     */
    internal val calendarEventsLiveData: LiveData<ResultOf<Pair<List<CalendarEventWithGroupedAttendees>, Int>, Throwable>> =
        calendarEventsAndIndexMutable.asLiveData()
    /**
     * Mirrors the running-late state of the currently selected card only.
     */
    private val runningLateStateMutable = MutableLiveData<CalendarEventRunningLate>()

    /**
     * LiveData representing running late button state.
     */
    internal val runningLateStateLiveData: LiveData<CalendarEventRunningLate> =
        runningLateStateMutable.asLiveData()
    private val errorMutable = MutableLiveData<Consumable<CalendarError>>()

    /**
     * LiveData representing an error on view.
     */
    internal val errorLiveData: LiveData<Consumable<CalendarError>> = errorMutable.asLiveData()
    /**
     * Written by RSVPManager, which receives this mutable directly.
     */
    private val rsvpStateMutable =
        MutableLiveData<ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>>()

    /**
     * LiveData representing a rsvp text view state.
     */
    internal val rsvpStateLiveData: LiveData<ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>> =
        rsvpStateMutable.asLiveData()
    /**
     * Set to Loading when events arrive, before eventSelected asks MeetingChannelManager for the
     * channel.
     */
    private val meetingChannelMutable =
        MutableLiveData<ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>>()
    internal val meetingChannelLiveData =
        meetingChannelMutable.asLiveData()

    /** Helper class to manage displaying users RSVP status on the view and informing the backend of new statuses. */
    private val rsvpManager = RSVPManager(
        calendarEventsRepository,
        rsvpStateMutable
    )
    /**
     * Like rsvpManager, this helper posts its results straight into the mutable passed to it.
     */
    private val meetingChannelManager = MeetingChannelManager(
        meetingChannelMutable,
        calendarEventChannelRepository
    )

    /**
     * Returns a new list: the event's attendees followed by one synthetic attendee built from the
     * current account, so the event's own attendee list is left unchanged.
     */
    private fun getAttendeesIncludingCurrentAccount(
        event: CalendarEventDomainModel,
        currentUserAccount: Account
    ): List<CalendarEventDomainModel.Attendee> {
        val attendeesMutableList = event.attendees.toMutableList()
        attendeesMutableList.add(
            CalendarEventDomainModel.Attendee(
                CalendarEventDomainModel.Attendee.ScoopAccount(
                    currentUserAccount.serverId,
                    currentUserAccount.firstName,
                    currentUserAccount.lastName,
                    currentUserAccount.profilePhoto
                ),
                currentUserAccount.email,
                null,
                // This is the attendee's personal calendar event, so they haven't been sent an
                // invite and have not responded.
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.NO_RESPONSE.key,
                listOf(),
                true,
                false,
                true
            )
        )
        return attendeesMutableList.toImmutableList()
    }

    private fun getGroupedAttendees(
        event: CalendarEventDomainModel,
        currentUserAccount: Account
    ): Map<AttendeeRSVPStatusType, List<CalendarEventDomainModel.Attendee>> {
        // A personal block has all four keys, with CONFIRMED holding only attendees flagged
        // isCurrentAccount. Other events get keys only for statuses that occur. For example, if
        // every attendee accepted, only CONFIRMED is present, so readers must handle missing keys.
        return if (event.isPersonalBlock) {
            // Only add current user if this is a personal block
            val attendeesWithCurrentAccount =
                getAttendeesIncludingCurrentAccount(event, currentUserAccount)
            mapOf(
                AttendeeRSVPStatusType.TENTATIVE to emptyList(),
                AttendeeRSVPStatusType.AWAITING_RESPONSE to emptyList(),
                AttendeeRSVPStatusType.DECLINED to emptyList(),
                AttendeeRSVPStatusType.CONFIRMED to attendeesWithCurrentAccount.filter { it.isCurrentAccount }
            )
        } else {
            // groupBy keeps the incoming order inside each group, which is the name and email
            // order from CalendarEventsUtil.sortAttendeesByNameEmail.
            event.attendees.groupBy {
                when (it.meetingResponseStatusType) {
                    CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED -> AttendeeRSVPStatusType.CONFIRMED
                    CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.TENTATIVE -> AttendeeRSVPStatusType.TENTATIVE
                    CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.NO_RESPONSE -> AttendeeRSVPStatusType.AWAITING_RESPONSE
                    CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED -> AttendeeRSVPStatusType.DECLINED
                    else -> {
                        // Any other status is treated as awaiting a response.
                        AttendeeRSVPStatusType.AWAITING_RESPONSE
                    }
                }
            }
                .mapValues { getSortedAttendees(it) }
        }
    }

    /**
     * sortedBy is stable, so attendees with the same indication keep their name order. For
     * example, A (home), B (office) and C (none) in name order become B, A, C.
     */
    private fun getSortedAttendees(
        rsvpMap: Map.Entry<AttendeeRSVPStatusType, List<CalendarEventDomainModel.Attendee>>
    ): List<CalendarEventDomainModel.Attendee> {
        val instantiatedList = rsvpMap.value
        return instantiatedList.sortedBy { attendee: CalendarEventDomainModel.Attendee ->
            when (attendee.indicationStatus) {
                IndicationStatus.workingFromOffice -> FIRST_POSITION
                IndicationStatus.workingFromHome -> SECOND_POSITION
                IndicationStatus.outOfOffice -> FOURTH_POSITION
                else -> THIRD_POSITION
            }
        }
    }

    /**
     * The running-late button is offered only when Slack is connected and the event is one of the
     * running-late highlights. && skips the highlight check when Slack is not connected.
     */
    private fun getRunningLateState(
        isSlackConnected: Boolean,
        currentUserAccount: Account,
        allEvents: List<CalendarEventDomainModel>,
        eventDomainModel: CalendarEventDomainModel
    ): CalendarEventRunningLate {
        return if (isSlackConnected && isRunningLateAvailable(
                currentUserAccount.serverId,
                allEvents,
                eventDomainModel
            )
        ) {
            // Read from shared preferences once per event at load time, so the flag stored on a
            // card can lag behind a message sent afterwards.
            val shouldShowFirstTimeSocializeDialog = shouldShowFirstTimeRunningLateDialog()
            CalendarEventRunningLate.ShownNotSent(shouldShowFirstTimeSocializeDialog)
        } else {
            CalendarEventRunningLate.NotShown
        }
    }

    /**
     * Runs inside the Single.zip combiner in fetchCalendarEvent, only when all three sources
     * succeeded. Any CalendarStateResult other than CalendarEvents is posted as a generic error.
     */
    private fun handleSuccessCalendarAndAccount(
        result: CalendarEventsRepository.CalendarStateResult,
        externalId: String,
        currentUserAccount: Account,
        isSlackConnected: Boolean
    ) {
        when (result) {
            is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                meetingChannelMutable.value = ResultOf.Loading
                // The repository result maps each date to its events. Each date's list is sorted
                // by start time, and dates follow the map's iteration order.
                val allEventsFlattened = result.calendarEvents.values.map {
                    // Sort each date's event grouping by start time, then flatten into a single list.
                    it.sortedBy { it.startDateTime }
                }
                    .flatten()

                // Each card's running-late and event status are computed against the whole
                // flattened day, not just the event itself.
                val calendarEventsList = allEventsFlattened.map {
                    CalendarEventWithGroupedAttendees(
                        it,
                        getGroupedAttendees(
                            CalendarEventsUtil.sortAttendeesByNameEmail(it),
                            currentUserAccount
                        ),
                        runningLateState = getRunningLateState(
                            isSlackConnected,
                            currentUserAccount,
                            allEvents = allEventsFlattened,
                            eventDomainModel = it
                        ),
                        eventStatus = CalendarEventsUtil.getEventStatus(
                            allEventsFlattened,
                            it
                        )
                    )
                }
                // With no event left to show, for example when the user declined the day's only
                // event, the screen is left as on an error: the pager needs at least one event.
                if (calendarEventsList.isEmpty()) {
                    errorMutable.postValue(Consumable(CalendarError.Generic(null)))
                    return
                }
                // Index of the event with the requested external id, or 0 if none matches
                val selectedCalendarEventIndex = calendarEventsList.indexOfFirst {
                    it.calendarEvent.externalId == externalId
                }.let { if (it == -1) 0 else it }
                // postValue delivers later on the main thread, while eventSelected below runs at
                // once. Observers may therefore see the running-late and RSVP state before the
                // card list arrives.
                calendarEventsAndIndexMutable.postValue(
                    ResultOf.Success(
                        Pair(
                            first = calendarEventsList,
                            second = selectedCalendarEventIndex
                        )
                    )
                )

                // Run event set for the selected event
                eventSelected(calendarEventsList[selectedCalendarEventIndex])
            }
            else -> errorMutable.postValue(Consumable(CalendarError.Generic(null)))
        }
    }

    /**
     * Determines whether running late is available for the current event
     */
    private fun isRunningLateAvailable(
        accountId: String,
        allEvents: List<CalendarEventDomainModel>,
        eventDomainModel: CalendarEventDomainModel
    ): Boolean {
        // An event qualifies if its eventId appears in the highlight list filtered for running
        // late for this account.
        return CalendarEventsUtil.getEventsForHighlights(allEvents, accountId, shouldFilterForRunningLate = true)
            .any { it.eventId == eventDomainModel.eventId }
    }

    private fun shouldShowFirstTimeRunningLateDialog(): Boolean {
        // True until the user has sent a running-late message at least once, which decides whether
        // the first-time explanation dialog appears.
        return !UpcomingCalendarEventSharedPreferenceUtils.hasSentRunningLateMessage(ScoopApplication.getContext())
    }

    /**
     * Besides updating the button, this writes the new state into the selected card. eventSelected
     * restores runningLateState from the card, so swiping away and back keeps a sent or failed
     * result instead of reverting to the state computed at load.
     */
    private fun updateRunningLateStateForEvent(
        state: CalendarEventRunningLate
    ) {
        runningLateStateMutable.value = state

        // Update existing event data
        val eventWithAttendees =
            calendarEventsAndIndexMutable.value?.getOrNull()?.first?.find { it.calendarEvent.eventId == selectedEvent?.eventId }?.let {
                // The card is copied because CalendarEventWithGroupedAttendees is an immutable
                // data class; only runningLateState changes.
                it.copy(
                    runningLateState = state
                )
            }
        calendarEventsAndIndexMutable.value =
            calendarEventsAndIndexMutable.value?.getOrNull()?.let { (events, index) ->
                ResultOf.Success(
                    Pair(
                        events.map {
                            // Only the card matching the selected eventId is replaced, and the
                            // list index is kept. If no card matched, eventWithAttendees is null
                            // and every card stays as it was.
                            if (it.calendarEvent.eventId == selectedEvent?.eventId && eventWithAttendees != null) eventWithAttendees else it
                        },
                        index
                    )
                )
            }
    }

    /**
     * Notifies the view model that an item has been selected in list of event cards.
     */
    internal fun eventSelected(event: CalendarEventWithGroupedAttendees) {
        // Update mutable live data to the selected event
        selectedEvent = event.calendarEvent
        // Restores whatever running-late state this card last held, including a result written by
        // updateRunningLateStateForEvent.
        runningLateStateMutable.value = event.runningLateState

        // Passes null when the current user is not among the event's attendees.
        rsvpManager.populateCurrentUserRSVP(
            event.calendarEvent.attendees.find { it.isCurrentAccount },
            event.calendarEvent
        )

        // Get the meeting channel associated with this event.
        meetingChannelManager.getMeetingChannel(event.calendarEvent.externalId)
    }

    /**
     * Reloads the day containing startDateTime, or today when it is null, and selects the card
     * whose externalId matches. Unmatched ids fall back to the first card. The ISO timestamp is
     * converted using the device's default zone, so the loaded day is the local date of the event.
     */
    fun fetchCalendarEvent(externalId: String, startDateTime: String?) {
        calendarEventsAndIndexMutable.value = ResultOf.Loading
        val applicableEventDate = startDateTime?.let {
            DateUtils.getApiDateFromISODate(
                startDateTime,
                ZoneId.systemDefault().id
            )
        } ?: DateUtils.instantAsApiDate(DateUtils.now())

        // zip waits for all three results. If any source fails, the combiner is not called and
        // doOnError posts the error wrapped in CalendarError.Generic. Start and end are the same
        // date, so only that one day's events are requested. The current user's declined events
        // are excluded, which is how the empty-list error case can arise.
        Single.zip(
            accountRepository.getAccountSingle(true),
            calendarEventsRepository.getCalendarEvents(
                startDate = applicableEventDate,
                endDate = applicableEventDate,
                includeCurrentUserDeclinedEvents = false,
                allowCache = true
            ),
            integrationsRepository.getIsSlackIntegrationConnected(true),
            { account, events, isSlackConnected ->
                handleSuccessCalendarAndAccount(events, externalId, account, isSlackConnected)
            }
        )
            .doOnError { e: Throwable? ->
                errorMutable.postValue(
                    Consumable(
                        CalendarError.Generic(
                            e
                        )
                    )
                )
            }
            .subscribe()
    }

    /**
     * Only sends analytics for the selected event's externalId; ignored when no event is selected.
     */
    internal fun openMeetingChannelClicked(meetingChannelClickType: MeetingChannelClickType) {
        selectedEvent?.let {
            meetingChannelManager.sendAnalyticsEventForMeetingChannelLinkClicked(
                meetingChannelClickType = meetingChannelClickType,
                externalId = it.externalId
            )
        }
    }

    @SuppressLint("CheckResult")
    fun sendRunningLateMessage(message: String) {
        // Loading is shown first so the button reflects progress while the Slack request is in
        // flight.
        runningLateStateMutable.value = CalendarEventRunningLate.MessageSendResult(ResultOf.Loading)
        selectedEvent?.externalId?.let {
            // Both outcomes go through updateRunningLateStateForEvent so the selected card keeps
            // the result for later reselection.
            integrationsRepository.sendSlackMessage(message = message, externalId = it).subscribe(
                { // OnSuccess
                        response ->
                    updateRunningLateStateForEvent(
                        CalendarEventRunningLate.MessageSendResult(
                            ResultOf.Success(response.deepLink)
                        )
                    )
                },
                { // OnError
                        throwable ->
                    val error = ScoopApiError.fromThrowable(throwable)
                    // The server error id selects both the user-facing message and the analytics
                    // event. Each known id gets its own string, and any other id falls back to a
                    // generic send error. All three report "meeting_details" as the source screen.
                    when (error.errorId) {
                        "NOT_ENOUGH_ATTENDEES" -> {
                            updateRunningLateStateForEvent(
                                CalendarEventRunningLate.MessageSendResult(
                                    ResultOf.Failure(
                                        FormattableString(R.string.error_sending_slack_message_no_accounts)
                                    )
                                )
                            )
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.viewAction.runningLateUnableSendError(
                                        "meeting_details"
                                    )
                                )
                        }
                        "TOO_MANY_ATTENDEES" -> {
                            updateRunningLateStateForEvent(
                                CalendarEventRunningLate.MessageSendResult(
                                    ResultOf.Failure(
                                        FormattableString(R.string.running_late_slack_messaging_cannot_be_used_in_meetings_with_more_than_8_guests)
                                    )
                                )
                            )
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.viewAction.cantUseRunningLateMoreThanEightView(
                                        "meeting_details"
                                    )
                                )
                        }
                        else -> {
                            updateRunningLateStateForEvent(
                                CalendarEventRunningLate.MessageSendResult(
                                    ResultOf.Failure(
                                        FormattableString(R.string.error_sending_slack_message)
                                    )
                                )
                            )
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.viewAction.runningLateError(
                                        "meeting_details"
                                    )
                                )
                        }
                    }
                }
            )
        }
    }

    /**
     * Updates the current account's RSVP status for the open Calendar Event both
     * locally on the view and on the backend.
     */
    fun updateCurrentUserRSVP(rsvpType: RSVPManager.RSVPUIStatus) {
        // Ignored when no event is selected; otherwise RSVPManager updates the view state and the
        // backend using the event's externalId.
        selectedEvent?.let {
            rsvpManager.updateCurrentUserRSVP(it.externalId, rsvpType)
        }
    }
}
