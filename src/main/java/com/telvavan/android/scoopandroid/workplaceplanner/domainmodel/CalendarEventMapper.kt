package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

object CalendarEventMapper : Mapper<EventAndAccountAndAllEvents, CalendarEventDomainModel> {
    override fun map(input: EventAndAccountAndAllEvents): CalendarEventDomainModel {
        // Destructuring is positional, so this order follows the component order of
        // EventAndAccountAndAllEvents.
        val (event, account, allEvents) = input
        // The creator's email identifies the organizer. Overlaps are checked only against events
        // the current user has not declined, so a declined meeting never causes a clash.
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
     * An event with no attendees is treated as a personal time block.
     */
    private fun isPersonalBlock(attendeesCount: Int) = attendeesCount == 0
}
