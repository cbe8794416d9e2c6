/*
 * Converts API meeting channel details into the domain model by copying links and settings field
 * by field, and pulls the Slack channel id out of the shared-notification setting.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.MeetingChannelDetails

object CalendarEventChannelDetailsMapper :
    Mapper<MeetingChannelDetails, MeetingChannelDetailsDomainModel> {
    override fun map(input: MeetingChannelDetails): MeetingChannelDetailsDomainModel {
        // This stays null, rather than becoming an empty list, when the input has no links;
        // settings below follows the same rule.
        val meetingLinks =
            input.meetingLinks?.map { links -> MeetingChannelDetailsDomainModel.MeetingLinks(agendaLinkId = links.agendaLinkId, unifiedEventId = links.unifiedEventId, type = links.type, url = links.url, name = links.name) }
        val settings =
            input.settings?.map { setting -> MeetingChannelDetailsDomainModel.Setting(id = setting.id, type = setting.type, enabledStatus = setting.settings.enabledStatus) }
        // Only the first setting whose type equals the shared-notification key is read. If none
        // matches or settings is null, slackChannelId is null.
        val slackChannelId = input.settings?.firstOrNull { rootSetting ->
            rootSetting.type == MeetingChannelDetailsDomainModel.SettingType.SHARED_NOTIFICATION_SETTINGS.key
        }?.settings?.slackChannelId
        return MeetingChannelDetailsDomainModel(meetingLinks, settings, slackChannelId)
    }
}
