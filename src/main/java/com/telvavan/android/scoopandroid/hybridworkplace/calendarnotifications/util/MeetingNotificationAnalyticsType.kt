/*
 * Pairs each kind of meeting notification with a fixed string value, which in each case is the
 * constant's name in lower case.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

/**
 * Finding a constant from this string needs a search over the entries, since valueOf matches the
 * constant name, not the value.
 */
enum class MeetingNotificationAnalyticsType(val value: String) {
    MORNING_NOTIFICATION("morning_notification"),
    FIRST_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION(
        "first_meeting_less_than_fifteen_notification"
    ),
    MEETING_IN_PROGRESS_NOTIFICATION("meeting_in_progress_notification"),

    MEETING_IN_PROGRESS_AND_UPCOMING_LESS_THAN_FIFTEEN_NOTIFICATION(
        "meeting_in_progress_and_upcoming_less_than_fifteen_notification"
    ),

    UPCOMING_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION(
        "upcoming_meeting_less_than_fifteen_notification"
    ),

    LAST_MEETING_IN_PROGRESS_NOTIFICATION(
        "last_meeting_in_progress_notification"
    )
}
