/*
 * Converts a list of API video conference entries into domain entries in the same order, copying
 * the join URL, provider name, conference id and access code of each.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

internal object VideoConferenceInfoMapper :
    Mapper<List<CalendarEvent.OnlineMeeting.VideoConferenceInfo>?, List<CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo>?> {
    override fun map(
        input: List<CalendarEvent.OnlineMeeting.VideoConferenceInfo>?
    ): List<CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo>? {
        // A null list returns null and an empty list returns an empty list, so an absent list is
        // never turned into an empty one.
        return input?.map { videoConferenceInfo ->
            CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo(
                joinUrl = videoConferenceInfo.joinUrl,
                providerName = videoConferenceInfo.providerName,
                conferenceId = videoConferenceInfo.conferenceId,
                accessCode = videoConferenceInfo.accessCode
            )
        }
    }
}
