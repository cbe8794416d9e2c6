/*
 * Answers timing and selection questions about calendar events: which event is current or next,
 * its status, how far it has run, and which events to drop or highlight. Every check reads the
 * clock afresh through now() in the phone's zone. It compares that time with start and end strings
 * parsed as ISO dates, mostly in the system default zone, so results change from call to call.
 * Selection helpers take events in the order the caller gives rather than sorting them. Several
 * take the first start time found and let getMostImportantMeetingAtStartTime break ties. The plain
 * wrappers at the end forward to the extensions.
 */
package com.telvavan.android.scoopandroid.utility

import androidx.collection.ArrayMap
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.CONCLUDED
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.FUTURE
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.IN_PROGRESS
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.NEXT_UP
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.STARTING_SOON
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus.TODAY
import com.telvavan.android.scooputils.DateUtils.getApiDateFromISODate
import com.telvavan.android.scooputils.DateUtils.getLocalDateTimeFromIsoDate
import com.telvavan.android.scooputils.DateUtils.getPhoneTimeZone
import com.telvavan.android.scooputils.DateUtils.now
import com.telvavan.android.scooputils.DateUtils.zonedDateTime
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Thresholds in minutes, except MAX_PERCENT_COMPLETE, which scales a fraction up to a whole-number
 * percentage.
 */
private const val MAX_PERCENT_COMPLETE = 100
private const val TEN_MINUTES = 10
private const val MINUTES_IN_HALF_HOUR = 30

object CalendarEventsUtil {

    /**
     * Lowercases so sorting ignores case. A first and last name give e.g. "ada lovelace", and an
     * attendee with no account falls back to the lowercased email.
     */
    private fun getSortableNameForAttendee(attendee: Attendee): String {
        var sortableName = attendee.account?.firstName?.lowercase()
        attendee.account?.lastName?.let { sortableName += " ${it.lowercase()}" }
        return sortableName ?: attendee.email.lowercase()
    }

    /**
     * Sorts the attendees by their name, falling back to their email.
     */
    fun CalendarEventDomainModel.sortAttendeesByNameEmail(): CalendarEventDomainModel {
        // sortedBy is stable, so attendees with equal sortable names keep their earlier order. The
        // receiver's attendees are replaced, and the same instance is returned so calls can be
        // chained.
        attendees = attendees.sortedBy {
            getSortableNameForAttendee(it)
        }.toList()
        return this
    }

    fun List<CalendarEventDomainModel>.filterAllDayEventsAndSortChronologically(): List<CalendarEventDomainModel> {
        // Drops all-day events, then orders by comparing the startDateTime values directly,
        // without parsing them.
        return filter { !it.allDayEvent }.sortedBy { it.startDateTime }
    }

    fun CalendarEventDomainModel.getPercentageCompleteOfCurrentMeeting(): Int {
        // Returns 0 before and after the meeting, which also keeps the division below to cases
        // where start < now < end.
        if (!isInProgress()) return 0
        val start = getLocalDateTimeFromIsoDate(
            startDateTime,
            ZoneId.systemDefault().id
        )
        val end = getLocalDateTimeFromIsoDate(
            endDateTime,
            ZoneId.systemDefault().id
        )
        val now = zonedDateTime(now(), getPhoneTimeZone())
        // Elapsed whole minutes over total whole minutes, scaled and truncated by toInt. For
        // example, start 10:00, end 11:00 and now 10:15 give 15 / 60 * 100 = 25.
        return (start.until(now.toLocalDateTime(), ChronoUnit.MINUTES).toFloat()
                / start.until(end, ChronoUnit.MINUTES) * MAX_PERCENT_COMPLETE).toInt()
    }

    fun List<CalendarEventDomainModel>.getCurrentOrNextEventIfWithin15Minutes(): CalendarEventDomainModel? {
        // Current means started strictly before now and ending strictly after it. An event
        // starting exactly now is in neither this list nor the upcoming one, because hasNotStarted
        // needs a start after now.
        var currentEvents = filter { event ->
            getLocalDateTimeFromIsoDate(event.endDateTime, ZoneId.systemDefault().id)
                .isAfter(
                    zonedDateTime(
                        now(),
                        getPhoneTimeZone()
                    ).toLocalDateTime()
                )
                    && getLocalDateTimeFromIsoDate(event.startDateTime, ZoneId.systemDefault().id)
                .isBefore(
                    zonedDateTime(
                        now(),
                        getPhoneTimeZone()
                    ).toLocalDateTime()
                )
        }

        // Events starting within 15 minutes replace the in-progress ones whenever any exist, so an
        // upcoming meeting wins over one already running.
        filter { event ->
            event.isToday() && event.hasNotStarted() && !event.hasEnded()
                    && event.timeUntilStartTimeInMinutes() <= 15
        }.run {
            if (isNotEmpty()) {
                currentEvents = this
            }
        }
        // Uses the start time of the first match in the caller's list order, not the earliest one.
        // All matches sharing that time are then ranked, and an empty list gives null.
        val startTime = currentEvents.firstOrNull()?.startDateTime
        val eventsWithSameStartTime = currentEvents.filter { it.startDateTime == startTime }
        return getMostImportantMeetingAtStartTime(eventsWithSameStartTime)
    }

    /**
     * If there are 2+ meetings starting at the same time, favor
     * -Meetings user is accepted for (or meetings without attendees)
     * -Meetings user is tentative for
     * -Otherwise the first meeting
     */
    private fun getMostImportantMeetingAtStartTime(
        firstCurrentOrUpcomingMeetingsWithSharedStartTime: List<CalendarEventDomainModel>
    ): CalendarEventDomainModel? {
        // Example at one start time: A (tentative) and B (accepted) give B; A (tentative) and C
        // (no answer) give A; two unanswered events give the first.
        return firstCurrentOrUpcomingMeetingsWithSharedStartTime
            .firstOrNull { event ->
                val user = event.attendees.firstOrNull { it.isCurrentAccount }
                // A missing current-user attendee never counts as accepted, but an event with no
                // attendees at all is still preferred.
                val userHasAccepted = user?.meetingResponseStatusType ==
                        CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED
                userHasAccepted || event.attendees.isEmpty()
            } ?: firstCurrentOrUpcomingMeetingsWithSharedStartTime
                .firstOrNull { event ->
                    event.attendees.firstOrNull { it.isCurrentAccount }
                        ?.meetingResponseStatusType ==
                            CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.TENTATIVE
                } ?: firstCurrentOrUpcomingMeetingsWithSharedStartTime.firstOrNull()
    }

    fun List<CalendarEventDomainModel>.getEventStatus(
        currentEvent: CalendarEventDomainModel
    ): EventStatus {
        // Checks run in this order, so an in-progress event is IN_PROGRESS even if it is also the
        // next event. NEXT_UP is reached only for events more than 15 minutes away today. The next
        // event is matched by eventId.
        val nextEventToday = getNextEventToday()
        val isNextEventToday = nextEventToday?.eventId == currentEvent.eventId
        return when {
            currentEvent.isInProgress() -> IN_PROGRESS
            currentEvent.hasEnded() -> CONCLUDED
            currentEvent.startsWithin15Minutes() -> STARTING_SOON
            isNextEventToday -> NEXT_UP
            currentEvent.isToday() -> TODAY
            else -> FUTURE
        }
    }

    /**
     * Keeps events where the current user is not an attendee or has not declined; only DECLINED
     * removes an event.
     */
    fun List<CalendarEventDomainModel>.filterEventsThatCurrentUserHasDeclined(): List<CalendarEventDomainModel> {
        return filter { event ->
            val userStatus = event.attendees
                .firstOrNull { it.isCurrentAccount }?.meetingResponseStatusType
            userStatus != CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED
        }
    }

    /**
     * Keeps events lasting at least 30 whole minutes. 29 minutes 59 seconds truncates to 29 and is
     * dropped.
     */
    fun List<CalendarEventDomainModel>.filterEventsShorterThan30Minutes(): List<CalendarEventDomainModel> =
        filter { meeting ->
            val startTime = getLocalDateTimeFromIsoDate(
                meeting.startDateTime, ZoneId.systemDefault().id
            )
            val endTime = getLocalDateTimeFromIsoDate(meeting.endDateTime, ZoneId.systemDefault().id)
            val minutesInEvent = startTime.until(endTime, ChronoUnit.MINUTES)
            minutesInEvent >= MINUTES_IN_HALF_HOUR
        }

    /**
     * Keeps only events with two or more attendees, so events with no attendees are dropped too.
     */
    fun List<CalendarEventDomainModel>.filterEventsWithOneAttendee(): List<CalendarEventDomainModel> =
        filter { it.attendees.size > 1 }

    /**
     * Both bounds are strict, so at exactly the start or end instant the event is not in progress.
     */
    fun CalendarEventDomainModel.isInProgress(): Boolean {
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val end = getLocalDateTimeFromIsoDate(endDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        return start.isBefore(now.toLocalDateTime()) && end.isAfter(now.toLocalDateTime())
    }

    /**
     * Strict comparison, so an event starting at this very instant has not "not started".
     */
    fun CalendarEventDomainModel.hasNotStarted(): Boolean {
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        return start.isAfter(now.toLocalDateTime())
    }

    /**
     * Opposite of hasNotStarted except at the exact start instant, where both return false.
     */
    fun CalendarEventDomainModel.isStartTimeInPast(): Boolean {
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        return start.isBefore(now.toLocalDateTime())
    }

    /**
     * Strictly before now, so an event ending exactly now has not ended, yet it is not in progress
     * either.
     */
    fun CalendarEventDomainModel.hasEnded(): Boolean {
        val end = getLocalDateTimeFromIsoDate(endDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        return end.isBefore(now.toLocalDateTime())
    }

    /**
     * Shown only for non-personal overlapping events that have not ended. When an overlappingUntil
     * time is set, it is shown only until that time; without it, the overlap counts until the
     * event ends.
     */
    fun CalendarEventDomainModel.shouldShowOverlappingIndicator(): Boolean {
        val isOverlappingAndHasNotEnded = !hasEnded()
                && isOverlappingEvent
                && !isPersonalBlock

        val overlappingUntilTimeBeforeNow = overlappingUntilDateTime?.let {
            getLocalDateTimeFromIsoDate(
                it,
                getPhoneTimeZone().id
            //the overlap is over at the overlappingUntil time
            ).isBefore(
                zonedDateTime(
                    now(),
                    getPhoneTimeZone()
                ).toLocalDateTime()
            )
        } ?: false

        return isOverlappingAndHasNotEnded && !overlappingUntilTimeBeforeNow
    }

    /**
     * Seconds are truncated and 1 is added, so 90.4 seconds left gives 91. The result reaches
     * zero, then goes negative, once the end is a second or more past.
     */
    fun CalendarEventDomainModel.timeRemainingInMeetingInSeconds(): Long {
        val end = getLocalDateTimeFromIsoDate(endDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone()).toLocalDateTime()
        return now.until(end, ChronoUnit.SECONDS) + 1
    }

    /**
     * False unless in progress. At 9 minutes 59 seconds after the start it still counts, since
     * until truncates to 9.
     */
    fun CalendarEventDomainModel.hasLessThan10MinutesElapsedInMeeting(): Boolean {
        if (!isInProgress()) return false
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone()).toLocalDateTime()
        return start.until(now, ChronoUnit.MINUTES) < TEN_MINUTES
    }

    /**
     * False when the current user is not among the attendees.
     */
    fun CalendarEventDomainModel.hasCurrentUserDeclined(): Boolean {
        val currentUser = attendees.firstOrNull { it.isCurrentAccount }
        return currentUser?.meetingResponseStatusType ==
                CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED
    }

    /**
     * Returns null if there are no events in the day
     * If the last event today has ended, returns null
     * If at most one event has not started yet, returns the last event today
     * Otherwise, returns null
     */
    fun List<CalendarEventDomainModel>.getLastEventTodayIfNotInPastAndAllOtherEventsEnded(): CalendarEventDomainModel? {
        // Takes the last of today's events in list order. The count of events whose start is not
        // before now covers the whole list, not just today. With A and B ended and C not started,
        // C is returned; if C and D have both not started, null is returned.
        val lastEventToday =
            filter { it.isToday() }.lastOrNull() ?: return null
        // If the last event of the day is in the past, don't return it
        return if (filter { !it.isStartTimeInPast() }
                .size > 1 ||
            lastEventToday.hasEnded()) null
        else return lastEventToday
    }

    /**
     * Returns first event of the day if that event is not in the past, otherwise null
     */
    fun List<CalendarEventDomainModel>.getFirstEventTodayIfNotInPast(): CalendarEventDomainModel? {
        // Null when today has no event, or when the first one in list order began before now.
        val event = getFirstEventToday()
        return if (event == null || event.isStartTimeInPast()) null else return event
    }

    /**
     * Returns null if no event today is still to start
     * If there are multiple events with the same start time, returns the most important one at that
     *  start time
     */
    fun List<CalendarEventDomainModel>.getNextEventToday(): CalendarEventDomainModel? {
        // Same selection as getCurrentOrNextEventIfWithin15Minutes (first start time, then
        // ranking), without the in-progress fallback.
        val upcomingToday = filter {
            it.isToday()
                    && it.hasNotStarted()
                    && !it.hasEnded()
        }
        val firstStartDateTime = upcomingToday.firstOrNull()?.startDateTime
        val nextMeetingsToday = upcomingToday.filter { it.startDateTime == firstStartDateTime }
        return getMostImportantMeetingAtStartTime(nextMeetingsToday)
    }

    fun List<CalendarEventDomainModel>.getNextEventTodayThatIsMoreThan15MinAway():
            CalendarEventDomainModel? {
        // Because timeUntilStartTimeInMinutes adds 1, an event exactly 15 minutes away scores 16
        // and qualifies, while one 14.5 minutes away scores 15 and is skipped.
        val moreThan15MinAway = filter {
            it.isToday()
                    && it.hasNotStarted()
                    && it.timeUntilStartTimeInMinutes() > 15
                    && !it.hasEnded()
        }
        val firstStartDateTime = moreThan15MinAway.firstOrNull()?.startDateTime
        val nextMeetingsToday = moreThan15MinAway.filter { it.startDateTime == firstStartDateTime }
        return getMostImportantMeetingAtStartTime(nextMeetingsToday)
    }

    fun List<CalendarEventDomainModel>.getFirstEventToday(): CalendarEventDomainModel? {
        // First in list order, not the earliest start.
        val today = this.filter { it.isToday() }
        return today.firstOrNull()
    }

    fun List<CalendarEventDomainModel>.getEventsForHighlights(
        accountIdOfCurrentUser: String,
        shouldFilterForRunningLate: Boolean
    ): List<CalendarEventDomainModel> {
        // The running-late filter keeps events that start within 15 minutes or are less than 10
        // minutes into the meeting. An empty result stops here.
        var sortedEvents = if (shouldFilterForRunningLate) {
            this.filter { isRunningLateAvailable(it) }
        } else this
        if (sortedEvents.isEmpty()) {
            return emptyList()
        }
        // Read once, so every event in the sort is measured against the same instant.
        val nowOnPhone = zonedDateTime(now(), getPhoneTimeZone())

        // Here the current user is matched by account id rather than by isCurrentAccount, and
        // personal blocks are dropped before sorting.
        sortedEvents = sortedEvents.filter { curEvent: CalendarEventDomainModel ->
            val currentUserRsvpStatus = curEvent.attendees
                .firstOrNull { attendee -> attendee.account?.accountId == accountIdOfCurrentUser }
                ?.meetingResponseStatusType
            currentUserRsvpStatus != CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED
        }.filter { !it.isPersonalBlock }.sortedWith(
            compareBy<CalendarEventDomainModel> {
                // Sorts by distance from now in whole minutes, past or future alike. Ties put
                // accepted events first, because false sorts before true. For example, an event
                // that started 5 minutes ago and one starting in 5 minutes tie on 5, and the
                // accepted one comes first.
                abs(
                    nowOnPhone.toLocalDateTime()
                        .until(
                            getLocalDateTimeFromIsoDate(
                                it.startDateTime,
                                ZoneId.systemDefault().id
                            ),
                            ChronoUnit.MINUTES
                        )
                )
            }
                .thenBy { event ->
                    event.attendees
                        .firstOrNull { attendee -> attendee.account?.accountId == accountIdOfCurrentUser }
                        ?.meetingResponseStatusType != CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED
                }
        )

        return sortedEvents
    }


    /**
     * We consider an event to be running late available if it:
     * - started less than 10 minutes ago
     * - (or) starts in 15 minutes or less
     * - is not a personal block
     */
    private fun isRunningLateAvailable(eventDomainModel: CalendarEventDomainModel): Boolean {
        // The ten-minute branch also requires the meeting to be in progress.
        val isAvailable = (eventDomainModel.startsWithin15Minutes() ||
                eventDomainModel.hasLessThan10MinutesElapsedInMeeting())
        return (isAvailable && !eventDomainModel.isPersonalBlock)
    }

    fun CalendarEventDomainModel.isToday(): Boolean {
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        // Compares only the start date, so an event that began yesterday and runs into today is
        // not today.
        return start.toLocalDate().equals(now.toLocalDate())
    }

    fun CalendarEventDomainModel.timeUntilStartTimeInMinutes(): Long {
        val start = getLocalDateTimeFromIsoDate(startDateTime, ZoneId.systemDefault().id)
        val now = zonedDateTime(now(), getPhoneTimeZone())
        // Minutes are truncated and 1 is added: 14 minutes 30 seconds away gives 15 and exactly 15
        // minutes gives 16. So the "<= 15" checks mean less than 15 minutes away.
        return now.toLocalDateTime().until(start, ChronoUnit.MINUTES) + 1
    }

    fun CalendarEventDomainModel.startsWithin15Minutes(): Boolean =
        isToday() && hasNotStarted() && timeUntilStartTimeInMinutes() <= 15
                && !hasEnded()

    /**
     * Counts every matching attendee, including the current user when they qualify.
     */
    fun getAcceptedAndInOfficeCount(event: CalendarEventDomainModel) =
        event.attendees.count {
            // Counts the in-office attendees who have accepted; tentative and unanswered ones are
            // left out.
            it.indicationStatus == IndicationStatus.workingFromOffice
                    && it.meetingResponseStatusType == CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.ACCEPTED
        }

    fun getCalendarEventsSplitByStartDate(
        calendarEvents: List<CalendarEventDomainModel>
    ): Map<String, List<CalendarEventDomainModel>> {
        // Keys are API date strings of each start in the system zone. Within a key, events keep
        // their input order, and each addition builds a new list.
        val eventsByStartDate = ArrayMap<String, List<CalendarEventDomainModel>>()
        for (calendarEvent in calendarEvents) {
            val startDate = getApiDateFromISODate(
                calendarEvent.startDateTime,
                ZoneId.systemDefault().id
            )
            eventsByStartDate[startDate] = (eventsByStartDate[startDate] ?: emptyList()) + calendarEvent
        }
        return eventsByStartDate
    }


    // Plain forms of the extensions above, as the callers call them: CalendarEventsUtil.f(receiver, ...).
    @JvmName("sortAttendeesByNameEmailOf")
    fun sortAttendeesByNameEmail(event: CalendarEventDomainModel): CalendarEventDomainModel =
        event.sortAttendeesByNameEmail()

    @JvmName("filterAllDayEventsAndSortChronologicallyOf")
    fun filterAllDayEventsAndSortChronologically(events: List<CalendarEventDomainModel>): List<CalendarEventDomainModel> =
        events.filterAllDayEventsAndSortChronologically()

    @JvmName("getPercentageCompleteOfCurrentMeetingOf")
    fun getPercentageCompleteOfCurrentMeeting(event: CalendarEventDomainModel): Int =
        event.getPercentageCompleteOfCurrentMeeting()

    @JvmName("getCurrentOrNextEventIfWithin15MinutesOf")
    fun getCurrentOrNextEventIfWithin15Minutes(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getCurrentOrNextEventIfWithin15Minutes()

    @JvmName("getEventStatusOf")
    fun getEventStatus(events: List<CalendarEventDomainModel>, currentEvent: CalendarEventDomainModel): EventStatus =
        events.getEventStatus(currentEvent)

    @JvmName("filterEventsThatCurrentUserHasDeclinedOf")
    fun filterEventsThatCurrentUserHasDeclined(events: List<CalendarEventDomainModel>): List<CalendarEventDomainModel> =
        events.filterEventsThatCurrentUserHasDeclined()

    @JvmName("filterEventsShorterThan30MinutesOf")
    fun filterEventsShorterThan30Minutes(events: List<CalendarEventDomainModel>): List<CalendarEventDomainModel> =
        events.filterEventsShorterThan30Minutes()

    @JvmName("filterEventsWithOneAttendeeOf")
    fun filterEventsWithOneAttendee(events: List<CalendarEventDomainModel>): List<CalendarEventDomainModel> =
        events.filterEventsWithOneAttendee()

    @JvmName("isInProgressOf")
    fun isInProgress(event: CalendarEventDomainModel): Boolean =
        event.isInProgress()

    @JvmName("hasNotStartedOf")
    fun hasNotStarted(event: CalendarEventDomainModel): Boolean =
        event.hasNotStarted()

    @JvmName("hasEndedOf")
    fun hasEnded(event: CalendarEventDomainModel): Boolean =
        event.hasEnded()

    @JvmName("shouldShowOverlappingIndicatorOf")
    fun shouldShowOverlappingIndicator(event: CalendarEventDomainModel): Boolean =
        event.shouldShowOverlappingIndicator()

    @JvmName("timeRemainingInMeetingInSecondsOf")
    fun timeRemainingInMeetingInSeconds(event: CalendarEventDomainModel): Long =
        event.timeRemainingInMeetingInSeconds()

    @JvmName("hasLessThan10MinutesElapsedInMeetingOf")
    fun hasLessThan10MinutesElapsedInMeeting(event: CalendarEventDomainModel): Boolean =
        event.hasLessThan10MinutesElapsedInMeeting()

    @JvmName("hasCurrentUserDeclinedOf")
    fun hasCurrentUserDeclined(event: CalendarEventDomainModel): Boolean =
        event.hasCurrentUserDeclined()

    @JvmName("getLastEventTodayIfNotInPastAndAllOtherEventsEndedOf")
    fun getLastEventTodayIfNotInPastAndAllOtherEventsEnded(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getLastEventTodayIfNotInPastAndAllOtherEventsEnded()

    @JvmName("getFirstEventTodayIfNotInPastOf")
    fun getFirstEventTodayIfNotInPast(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getFirstEventTodayIfNotInPast()

    @JvmName("getNextEventTodayOf")
    fun getNextEventToday(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getNextEventToday()

    @JvmName("getNextEventTodayThatIsMoreThan15MinAwayOf")
    fun getNextEventTodayThatIsMoreThan15MinAway(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getNextEventTodayThatIsMoreThan15MinAway()

    @JvmName("getFirstEventTodayOf")
    fun getFirstEventToday(events: List<CalendarEventDomainModel>): CalendarEventDomainModel? =
        events.getFirstEventToday()

    @JvmName("getEventsForHighlightsOf")
    fun getEventsForHighlights(events: List<CalendarEventDomainModel>, accountIdOfCurrentUser: String, shouldFilterForRunningLate: Boolean): List<CalendarEventDomainModel> =
        events.getEventsForHighlights(accountIdOfCurrentUser, shouldFilterForRunningLate)

    @JvmName("isTodayOf")
    fun isToday(event: CalendarEventDomainModel): Boolean =
        event.isToday()

    @JvmName("timeUntilStartTimeInMinutesOf")
    fun timeUntilStartTimeInMinutes(event: CalendarEventDomainModel): Long =
        event.timeUntilStartTimeInMinutes()
}
