/*
 * Remembers the current account's latest RSVP for each event for five minutes, so that freshly
 * mapped events can have that attendee's response replaced by it. addEvent stores the RSVP key and
 * a timestamp. getCachedRsvp returns the key only while it is fresh and drops both entries once it
 * is stale. updateRsvpUsingCache applies each hit to the event's attendees. The two maps are
 * synchronized separately, so a read followed by a clear is not one atomic step.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus
import com.telvavan.android.scooputils.DateUtils

import java.util.Collections

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class CalendarEventRsvpCacheRepository {
    private val eventAndRsvpMap =
        Collections.synchronizedMap(mutableMapOf<String, String>())
    private val eventTTLMap = Collections.synchronizedMap(mutableMapOf<String, Instant>())

    private fun clearCache(eventId: String) {
        eventAndRsvpMap.remove(eventId)
        eventTTLMap.remove(eventId)
    }

    /**
     * An id with no timestamp counts as expired. MINUTES.between truncates, so an entry stored
     * 4m59s ago yields 4 and is still valid, while one stored 5m ago yields 5 and expires.
     */
    private fun isCacheExpired(eventId: String) = eventTTLMap[eventId]?.let {
        val difference =
            ChronoUnit.MINUTES.between(it, DateUtils.now())
        difference >= FIVE_MINUTES
    } ?: true

    fun addEvent(externalEventId: String, rsvp: MeetingResponseRSVPStatus) {
        eventAndRsvpMap[externalEventId] = rsvp.key
        eventTTLMap[externalEventId] = DateUtils.now()
    }

    fun getCachedRsvp(eventId: String): String? {
        // expired
        if (isCacheExpired(eventId)) {
            // Removing stale entries on read keeps the maps from holding old events, and removing
            // an absent id does nothing.
            clearCache(eventId)
            return null
        }
        return eventAndRsvpMap[eventId] // still good
    }
}

/**
 * Each event instance is changed in place and returned in a new list, and events with no cache hit
 * pass through unchanged.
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
            mappedEvent.attendees = newAttendees
        }
        mappedEvent
    }

internal const val FIVE_MINUTES = 5
