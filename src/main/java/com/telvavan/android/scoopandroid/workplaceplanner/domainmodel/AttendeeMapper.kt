package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

object AttendeeMapper :
    Mapper<AttendeeAndCurrentAccountAndOrganizer, List<CalendarEventDomainModel.Attendee>> {
    /**
     * Output has one entry per attendee in input order, and empty input gives an empty list.
     */
    override fun map(input: AttendeeAndCurrentAccountAndOrganizer): List<CalendarEventDomainModel.Attendee> {
        // An attendee without an account is never the current user. The organizer match ignores
        // case, and a null organizer email matches nobody.
        return input.attendees.map { attendee ->
            CalendarEventDomainModel.Attendee(
                account = ScoopAccountMapper.map(attendee.account),
                email = attendee.email,
                indicationStatus = attendee.indicationStatus,
                meetingResponseStatus = attendee.meetingResponseStatus,
                relationships = attendee.relationships,
                isCurrentAccount = input.currentAccount.serverId ==
                    attendee.account?.accountId,
                isExternalParticipant = isExternalAttendee(
                    currentUserEmail = input.currentAccount.email,
                    email = attendee.email,
                    account = attendee.account
                ),
                isOrganizer = input.eventOrganizerEmail
                    ?.lowercase() == attendee.email.lowercase()
            )
        }
    }

    // An attendee is external when they have no Scoop account and their email does not
    // contain the value derived from the current user's email.
    private fun isExternalAttendee(
        currentUserEmail: String,
        email: String,
        account: CalendarEvent.Attendee.ScoopAccount?
    ) = if (account == null) {
        // They do not have a Scoop account, compare the emails.
        !email.lowercase().contains(currentUserEmail.substringAfter("@").lowercase())
    } else {
        // They have a Scoop account, so they are not external.
        false
    }
}
