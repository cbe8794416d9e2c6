/*
 * Holds a calendar event and its attendees and meeting links as a Parcelable value, so it can
 * travel through Android Bundles and Intents. Status, recurrence and relationship values stay as
 * raw strings and are mapped to enums only when read. Each mapping looks the string up by an
 * exact, case-sensitive key and falls back to UNKNOWN when the string is null or unmatched. The
 * attendee list is the only reassignable field.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import android.os.Parcelable
import com.telvavan.scoopapi.api.ProfilePhoto
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import kotlinx.parcelize.Parcelize

/**
 * Represents a calendar event for use at the domain level in the app.
 */
@Parcelize
data class CalendarEventDomainModel(
    val allDayEvent: Boolean,
    var attendees: List<Attendee>,
    val description: String?,
    val endDateTime: String,
    val eventId: String,
    val externalId: String,
    val recurringEventType: String?,
    val startDateTime: String,
    val title: String?,
    val location: String?,
    val onlineMeeting: OnlineMeeting?,
    val isPersonalBlock: Boolean,
    val color: String?,
    val isOverlappingEvent: Boolean,
    val overlappingUntilDateTime: String?
) : Parcelable {
    /**
     * True only when recurringEventType is exactly "recurring". Null, "Recurring" or any other
     * string maps to UNKNOWN, so the result is false.
     */
    val isEventRecurring: Boolean get() {
        return Attendee.RecurringEventType.from(recurringEventType) == Attendee.RecurringEventType.RECURRING
    }

    @Parcelize
    data class Attendee(
        val account: ScoopAccount?,
        val email: String,
        val indicationStatus: IndicationStatus?,
        val meetingResponseStatus: String,
        val relationships: List<String>?,
        val isCurrentAccount: Boolean,
        val isExternalParticipant: Boolean,
        val isOrganizer: Boolean
    ) : Parcelable {
        /**
         * This is computed on each read from the stored string, so only the string is parceled.
         * For example, "Accepted" with a capital letter yields UNKNOWN.
         */
        val meetingResponseStatusType: MeetingResponseRSVPStatus
            get() = MeetingResponseRSVPStatus.from(meetingResponseStatus)

        /**
         * A null list yields an empty list. Unmatched keys are kept as UNKNOWN rather than
         * dropped, so ["manager", "boss"] becomes [MANAGER, UNKNOWN].
         */
        fun getRelationshipTypes(): List<Relationship> {
            return relationships?.map { Relationship.from(it) } ?: listOf()
        }

        enum class MeetingResponseRSVPStatus(
            val key: String
        ) {
            ACCEPTED("accepted"),
            DECLINED("declined"),
            TENTATIVE("tentative"),
            NO_RESPONSE("noResponse"),

            //For use if no expected type is matched
            UNKNOWN("unknown");

            companion object {
                /**
                 * This scans entries in declaration order. The literal "unknown" and unmatched
                 * strings both resolve to UNKNOWN, so the two cases cannot be told apart.
                 */
                fun from(type: String?): MeetingResponseRSVPStatus {
                    return entries.find { it.key == type } ?: UNKNOWN
                }
            }
        }

        enum class RecurringEventType(
            val key: String
        ) {
            RECURRING("recurring"),

            //For use if no expected type is matched
            UNKNOWN("unknown");

            companion object {
                fun from(type: String?): RecurringEventType {
                    return entries.find { it.key == type } ?: UNKNOWN
                }
            }
        }

        @Parcelize
        data class ScoopAccount(
            val accountId: String,
            val firstName: String,
            val lastName: String?,
            val profilePhoto: ProfilePhoto?
        ) : Parcelable

        enum class Relationship(
            val key: String
        ) {
            COWORKERS("coworkers"),
            TEAMMATES("teammates"),
            DIRECT_REPORTS("directReports"),
            FAVORITES("favorites"),
            MANAGER("manager"),

            //For use if no expected type is matched
            UNKNOWN("unknown");

            companion object {
                fun from(type: String?): Relationship {
                    return entries.find { it.key == type } ?: UNKNOWN
                }
            }
        }
    }

    /**
     * A null videoConferenceInfo is kept distinct from an empty list.
     */
    @Parcelize
    data class OnlineMeeting(
        val videoConferenceInfo: List<VideoConferenceInfo>?
    ) : Parcelable {
        @Parcelize
        data class VideoConferenceInfo(
            val joinUrl: String,
            val providerName: String,
            val conferenceId: String?,
            val accessCode: String?,
        ) : Parcelable
    }
}
