/*
 * Bundles an event's attendee list with the current account and organizer email, giving
 * AttendeeMapper everything it needs to flag each attendee.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

data class AttendeeAndCurrentAccountAndOrganizer(
    val attendees: List<CalendarEvent.Attendee>,
    val currentAccount: Account,
    val eventOrganizerEmail: String?
)
