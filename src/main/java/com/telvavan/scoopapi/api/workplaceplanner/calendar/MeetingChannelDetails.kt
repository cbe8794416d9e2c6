package com.telvavan.scoopapi.api.workplaceplanner.calendar

import com.google.gson.annotations.Expose

/**
 * What the calendar API adds to an event for its meeting channel: links to the agenda and other
 * material, and the event's notification settings. Either list may be missing.
 */
data class MeetingChannelDetails(
    @Expose val meetingLinks: List<MeetingLink>?,
    @Expose val settings: List<RootSetting>?
) {
    data class MeetingLink(
        @Expose val agendaLinkId: String,
        @Expose val unifiedEventId: String,
        @Expose val type: String,
        @Expose val url: String,
        @Expose val name: String
    )

    /**
     * A setting of the given type, for example "sharedNotificationSettings", and its values.
     */
    data class RootSetting(
        @Expose val id: String?,
        @Expose val type: String,
        @Expose val settings: Settings
    )

    data class Settings(
        @Expose val enabledStatus: String?,
        @Expose val slackChannelId: String?
    )
}
