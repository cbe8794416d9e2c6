@file:JvmName("CalendarEventRsvpCacheRepositoryKt")

package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

/**
 * Gives the current account's attendee the cached RSVP if it is under five minutes old. Events
 * without a cache entry come back unchanged.
 */
fun CalendarEventRsvpCacheRepository.updateRsvpUsingCache(mappedEvents: List<CalendarEventDomainModel>) =
    mappedEvents.map { mappedEvent ->
        getCachedRsvp(mappedEvent.externalId)?.let { cachedRsvpString ->
            val newAttendees = mappedEvent.attendees.map { attendee ->
                when (attendee.isCurrentAccount) {
                    true -> attendee.copy(meetingResponseStatus = cachedRsvpString)
                    false -> attendee
                }
            }
            // Mutates the event in place, so the returned list holds the same objects.
            mappedEvent.attendees = newAttendees
        }
        mappedEvent
    }

internal const val FIVE_MINUTES = 5
