/*
 * Models a calendar event as nested Gson data classes. An event holds its attendees, an optional
 * online meeting with conference entries and an optional color, and each attendee may link to an
 * account with a profile photo. Start, end, created and updated times stay raw strings and are not
 * parsed here.
 */
package com.telvavan.scoopapi.api.workplaceplanner.calendar

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.ProfilePhoto
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

data class CalendarEvent(
    @Expose val allDayEvent: Boolean,
    @Expose var attendees: List<Attendee>,
    @Expose val createdAt: String,
    @Expose val description: String?,
    @Expose val endDateTime: String,
    @Expose val eventId: String,
    @Expose val externalId: String,
    @Expose val provider: String,
    @Expose val recurringEventType: String?,
    @Expose val startDateTime: String,
    @Expose val title: String?,
    @Expose val updatedAt: String,
    @Expose val location: String?,
    @Expose val onlineMeeting: OnlineMeeting?,
    @Expose val color: EventColor?,
    @Expose val creator: String?,
) {
    data class Attendee(
        @Expose val account: ScoopAccount?,
        @Expose val email: String,
        @Expose val indicationStatus: IndicationStatus?,
        @Expose val meetingResponseStatus: String,
        @Expose val relationships: List<String>?
    ) {
        data class ScoopAccount(
            @Expose val accountId: String,
            @Expose val firstName: String,
            @Expose val lastName: String?,
            @Expose val profilePhoto: ProfilePhoto?
        )
    }

    data class EventColor(
        @Expose val hexCode: String?
    )

    /**
     * videoConferenceInfo is nullable, so callers must handle both a null list and an empty one.
     */
    data class OnlineMeeting(
        @Expose val videoConferenceInfo: List<VideoConferenceInfo>?
    ) {
        data class VideoConferenceInfo(
            @Expose val joinUrl: String,
            @Expose val providerName: String,
            @Expose val conferenceId: String?,
            @Expose val accessCode: String?
        )
    }
}
