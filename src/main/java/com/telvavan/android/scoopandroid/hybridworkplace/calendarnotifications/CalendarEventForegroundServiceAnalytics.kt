/*
 * Sends one analytics track event each time the service notification moves to a different kind of
 * state. The last state is kept, and a new one counts only when its class differs, so repeated
 * 15-second rebuilds of the same kind send nothing. The event type depends on the state kind and,
 * for in-progress and upcoming meetings, on the event's position among today's events. Loading
 * sends nothing.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationState
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.EventPosition
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.MeetingNotificationAnalyticsType
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * Holds the analytics for the [CalendarEventForegroundService]
 */
public class CalendarEventForegroundServiceAnalytics {

    /**
     * Null until the first call. After that it holds the last state accepted as a change,
     * including Loading.
     */
    private var notificationState: CalendarEventNotificationState? = null

    /**
     * Track analytics for when the notification state changes
     *
     * @param notificationState the new notification state
     */
    public fun notificationStateChange(notificationState: CalendarEventNotificationState) {
        // Compares runtime classes, not contents. Example: an UpcomingMeeting for a second meeting
        // right after one for a first meeting counts as no change, so no event is sent for the
        // second.
        if (this.notificationState == null || this.notificationState!!::class.java != notificationState::class.java) {
            // It's a new notification state!
            this.notificationState = notificationState
            ScoopLog.logInfo("CalendarEventForegroundService: Notification state changed to $notificationState")

            when (val newState = this.notificationState) {
                is CalendarEventNotificationState.InProgressMeeting -> {
                    // LastEvent sends the last-meeting type, and any other position sends the
                    // general in-progress type.
                    when (newState.eventInfo.eventPosition) {
                        is EventPosition.LastEvent -> {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.notification.notificationSent(
                                        MeetingNotificationAnalyticsType.LAST_MEETING_IN_PROGRESS_NOTIFICATION.value,
                                        newState.eventInfo.eventId
                                    )
                                )
                        }
                        else -> {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.notification.notificationSent(
                                        MeetingNotificationAnalyticsType.MEETING_IN_PROGRESS_NOTIFICATION.value,
                                        newState.eventInfo.eventId
                                    )
                                )
                        }
                    }
                }
                is CalendarEventNotificationState.InProgressAndUpcoming -> {
                    // This state sends a single type, whatever the event's position.
                    ScoopAnalytics.getInstance()
                        .sendTrackEvent(
                            TrackEvent.workplacePlannerAction.notification.notificationSent(
                                MeetingNotificationAnalyticsType.MEETING_IN_PROGRESS_AND_UPCOMING_LESS_THAN_FIFTEEN_NOTIFICATION.value,
                                newState.eventInfo.eventId
                            )
                        )
                }
                // Loading is still stored as the last state. So Upcoming, then Loading, then
                // Upcoming sends the upcoming event twice.
                CalendarEventNotificationState.Loading -> {
                    // Do nothing!
                }
                // Cannot be reached here, since the state was just assigned a non-null value. The
                // branch only keeps the when exhaustive.
                null -> Unit
                is CalendarEventNotificationState.UpcomingMeeting -> {
                    // FirstEvent sends the first-meeting type, and LastEvent or OtherEvent send
                    // the general upcoming type.
                    when (newState.eventInfo.eventPosition) {
                        is EventPosition.FirstEvent -> {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.notification.notificationSent(
                                        MeetingNotificationAnalyticsType.FIRST_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION.value,
                                        newState.eventInfo.eventId
                                    )
                                )
                        }
                        else -> {
                            ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                    TrackEvent.workplacePlannerAction.notification.notificationSent(
                                        MeetingNotificationAnalyticsType.UPCOMING_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION.value,
                                        newState.eventInfo.eventId
                                    )
                                )
                        }
                    }
                }
            }
        }
    }
}
