/*
 * Turns an API calendar event into its domain model by combining attendee mapping, online-meeting
 * mapping and overlap detection. The mapper first drops events the current account declined. The
 * extension functions then parse start and end times in the device's default zone and compare
 * intervals. All-day events never count as overlapping, and an event is skipped when compared with
 * itself by eventId.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent
import org.threeten.bp.ZoneId

object CalendarEventMapper : Mapper<EventAndAccountAndAllEvents, CalendarEventDomainModel> {
    override fun map(input: EventAndAccountAndAllEvents): CalendarEventDomainModel {
        val (event, account, allEvents) = input
        // The event's creator serves as the organizer email, so an attendee whose email matches
        // it, ignoring case, is flagged as organizer. The overlap checks see only events the
        // current account has not declined.
        return CalendarEventDomainModel(
            allDayEvent = event.allDayEvent,
            attendees = AttendeeMapper.map(
                AttendeeAndCurrentAccountAndOrganizer(
                    attendees = event.attendees,
                    currentAccount = account,
                    eventOrganizerEmail = event.creator
                )
            ),
            description = event.description,
            endDateTime = event.endDateTime,
            eventId = event.eventId,
            externalId = event.externalId,
            recurringEventType = event.recurringEventType,
            startDateTime = event.startDateTime,
            title = event.title,
            location = event.location,
            onlineMeeting = OnlineMeetingMapper.map(event.onlineMeeting),
            isPersonalBlock = isPersonalBlock(event.attendees.size),
            color = event.color?.hexCode,
            isOverlappingEvent = event.isOverlapping(allEvents.filterOutEventsCurrentUserHasDeclined(account)),
            overlappingUntilDateTime = event.overlappingUntilDateTime(
                allEvents.filterOutEventsCurrentUserHasDeclined(
                    account
                )
            )
        )
    }

    /**
     * Zero attendees means a personal block; one or more attendees means it is not.
     */
    private fun isPersonalBlock(attendeesCount: Int) = attendeesCount == 0
}

/**
 * An event is dropped only when some attendee's account id equals the current account's serverId
 * and that attendee's response status equals the DECLINED key. Events where the account is absent
 * or gave any other response are kept.
 */
fun List<CalendarEvent>.filterOutEventsCurrentUserHasDeclined(
    currentAccount: Account
) = this.filter { event ->
    event.attendees.none { attendee ->
        attendee.account?.accountId == currentAccount.serverId &&
            attendee.meetingResponseStatus == CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus.DECLINED.key
    }
}

/**
 * Two intervals overlap only when each starts before the other ends, so touching events do not.
 * For example, 9:00-10:00 against 10:00-11:00 fails because 10:00 isAfter 10:00 is false, while
 * 9:00-10:30 against 10:00-11:00 overlaps.
 */
fun CalendarEvent.isOverlapping(events: List<CalendarEvent>): Boolean {
    // Assume all day events never overlap.
    if (this.allDayEvent) {
        return false
    }

    // Convert event start and end times.
    val startTime =
        DateUtils.getLocalDateTimeFromIsoDate(
            this.startDateTime,
            ZoneId.systemDefault().id
        )!!
    // Both timestamps must parse. If parsing yields null, the !! throws a NullPointerException.
    val endTime =
        DateUtils.getLocalDateTimeFromIsoDate(
            this.endDateTime,
            ZoneId.systemDefault().id
        )!!

    // Iterate through all other events and check if any of them overlap.
    return events.filter { e ->
        // Ignore all day events and the event being checked
        !e.allDayEvent && e.eventId != this.eventId
    }.any { e: CalendarEvent ->
        val otherStartTime =
            DateUtils.getLocalDateTimeFromIsoDate(
                e.startDateTime,
                ZoneId.systemDefault().id
            )!!
        val otherEndTime =
            DateUtils.getLocalDateTimeFromIsoDate(
                e.endDateTime,
                ZoneId.systemDefault().id
            )!!

        // Check if events overlap.
        startTime.isBefore(otherEndTime) &&
            endTime.isAfter(otherStartTime)
    }
}

/**
 * Returns the unchanged endDateTime string of the overlapping event that ends latest, or null when
 * nothing overlaps. For 9:00-10:00 overlapped by 9:30-10:15 and 9:45-11:00, the result is 11:00.
 */
fun CalendarEvent.overlappingUntilDateTime(events: List<CalendarEvent>): String? {
    // Assume all day events never overlap.
    if (this.allDayEvent) {
        return null
    }

    // Convert current event start and end times.
    val startTime =
        DateUtils.getLocalDateTimeFromIsoDate(
            this.startDateTime,
            ZoneId.systemDefault().id
        )!!
    val endTime =
        DateUtils.getLocalDateTimeFromIsoDate(
            this.endDateTime,
            ZoneId.systemDefault().id
        )!!

    // Find overlapping events.
    val overlappingEvents = events.filter { e ->
        // Ignore all day events and the event being checked
        !(e.allDayEvent || e.eventId == this.eventId)
    }.filter { event ->
        val otherStartTime =
            DateUtils.getLocalDateTimeFromIsoDate(
                event.startDateTime,
                ZoneId.systemDefault().id
            )!!
        val otherEndTime =
            DateUtils.getLocalDateTimeFromIsoDate(
                event.endDateTime,
                ZoneId.systemDefault().id
            )!!

        // Check if events overlap.
        startTime.isBefore(otherEndTime) &&
            endTime.isAfter(otherStartTime)
    }

    // Return the latest ending overlapping event.
    return overlappingEvents.maxByOrNull {
        // End times are compared as parsed values, but the raw string of the winning event is what
        // gets returned.
        DateUtils.getLocalDateTimeFromIsoDate(
            it.endDateTime,
            ZoneId.systemDefault().id
        )
    }?.endDateTime
}
