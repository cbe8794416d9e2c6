/*
 * Parcelable domain model holding a meeting's links, its settings and a Slack channel id, with
 * enums that turn string keys into constants. Each enum's from() scans values() for an exact key
 * match and falls back to UNKNOWN for null or unmatched input. The nested records keep their type
 * and status as raw strings, so callers pass these through the matching from() to get a constant.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeetingChannelDetailsDomainModel(
    val meetingLinks: List<MeetingLinks>?,
    val settings: List<Setting>?,
    val slackChannelId: String?
) : Parcelable {

    enum class MeetingLinksType(val key: String) {
        AGENDA("agenda"), ATTACHMENT("attachment"), PRE_READ("pre-read"), UNKNOWN("unknown");

        companion object {
            /**
             * Matching is case-sensitive, so "Agenda" or null yields UNKNOWN, and the literal
             * "unknown" also lands on UNKNOWN.
             */
            fun from(type: String?) = values().firstOrNull { it.key == type } ?: UNKNOWN
        }
    }

    enum class PrepAndGoalsType(val key: String) {
        PREP("prep"), GOAL("goal"), UNKNOWN("unknown");

        companion object {
            fun from(type: String?) = values().firstOrNull { it.key == type } ?: UNKNOWN
        }
    }

    enum class SettingType(val key: String) {
        MEETING_PREP_NOTIFICATION("meetingPrepNotification"),
        MEETING_REMINDER("meetingReminder"),
        SHARED_NOTIFICATION_SETTINGS("sharedNotificationSettings"),
        ARCHIVE_CHANNEL_PROMPT("archiveChannelPrompt"),
        UNKNOWN("unknown");

        companion object {
            fun from(type: String?) = values().firstOrNull { it.key == type } ?: UNKNOWN
        }
    }

    enum class EnabledStatus(val key: String) {
        DEFAULT("default"),
        ENABLED("enabled"),
        DISABLED("disabled"),
        UNKNOWN("unknown");

        companion object {
            /**
             * A null status yields UNKNOWN, not DEFAULT.
             */
            fun from(type: String?) = values().firstOrNull { it.key == type } ?: UNKNOWN
        }
    }

    @Parcelize
    data class MeetingLinks(
        val agendaLinkId: String,
        val unifiedEventId: String,
        val type: String,
        val url: String,
        val name: String
    ) : Parcelable

    @Parcelize
    data class PrepAndGoals(
        val meetingPrepId: String,
        val unifiedEventId: String,
        val type: String,
        val text: String
    ) : Parcelable

    @Parcelize
    data class Setting(
        val id: String?,
        val type: String,
        val enabledStatus: String?
    ) : Parcelable
}
