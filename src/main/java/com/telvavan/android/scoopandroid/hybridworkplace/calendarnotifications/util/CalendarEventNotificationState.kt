/*
 * Models what a calendar meeting notification can show: a meeting about to start, one in progress,
 * one in progress with the next event named, or a loading placeholder. Each meeting variant wraps
 * an EventInfoForNotification.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

sealed class CalendarEventNotificationState {
    data class UpcomingMeeting(
        val eventInfo: EventInfoForNotification
    ) : CalendarEventNotificationState()
    data class InProgressMeeting(
        val eventInfo: EventInfoForNotification,
        val hasLessThan15MinutesElapsed: Boolean
    ) : CalendarEventNotificationState()
    data class InProgressAndUpcoming(
        val eventInfo: EventInfoForNotification,
        val hasLessThan15MinutesElapsed: Boolean,
        val nextUpEventTime: String?,
        val nextUpEventName: String?
    ) : CalendarEventNotificationState()
    object Loading : CalendarEventNotificationState()

    /**
     * Loading carries no event, so it falls to the else branch and yields null; the three meeting
     * variants read the id from their eventInfo.
     */
    val externalEventIdOrNull: String? get() {
        return when (this) {
            is CalendarEventNotificationState.UpcomingMeeting -> this.eventInfo.externalEventId
            is CalendarEventNotificationState.InProgressMeeting -> this.eventInfo.externalEventId
            is CalendarEventNotificationState.InProgressAndUpcoming -> this.eventInfo.externalEventId
            else -> null
        }
    }
}
