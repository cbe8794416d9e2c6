/*
 * Turns calendar events into notification states, and those states into Android Notification
 * objects. The extension builders read a CalendarEventDomainModel into an
 * EventInfoForNotification. The in-progress builder can upgrade its result to
 * InProgressAndUpcoming when a later event exists. getNotification then dispatches on the state to
 * a private builder. Each builder picks an analytics type, builds collapsed and expanded
 * RemoteViews through CalendarEventRemoteViewsFactory, and hands both to
 * NotificationUtils.getCalendarEventNotification. The object keeps no state of its own, so every
 * call depends only on its arguments.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import android.app.Notification
import android.content.Context
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.utility.NotificationUtils
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.DateUtils
import java.util.Locale
import org.threeten.bp.ZoneId

object CalendarEventNotificationUtil {

    /**
     * The when covers every subclass of the sealed state without an else, so adding a new state
     * fails to compile until a branch is added here. notificationFirstShown and runningLateState
     * are only forwarded to the chosen builder.
     */
    fun getNotification(
        meetingNotificationState: CalendarEventNotificationState,
        context: Context,
        notificationFirstShown: Long,
        runningLateState: RunningLateState?
    ): Notification? {
        return when (meetingNotificationState) {
            // Loading, or no meeting within 15 minutes: the loading notification is shown
            CalendarEventNotificationState.Loading -> {
                NotificationUtils.getCalendarEventLoadingNotification(
                    context
                )
            }
            is CalendarEventNotificationState.InProgressAndUpcoming -> getInProgressAndUpcoming(
                context,
                meetingNotificationState,
                notificationFirstShown,
                runningLateState
            )
            is CalendarEventNotificationState.InProgressMeeting -> getInProgress(
                context,
                meetingNotificationState,
                notificationFirstShown,
                runningLateState
            )
            is CalendarEventNotificationState.UpcomingMeeting -> getUpcoming(
                context,
                meetingNotificationState,
                notificationFirstShown,
                runningLateState
            )
        }
    }

    /**
     * The running-late state goes to the expanded view unfiltered, unlike the in-progress
     * builders. The chosen analytics type is used both by the expanded view and by the
     * notification itself.
     */
    private fun getUpcoming(
        context: Context,
        meetingNotificationState: CalendarEventNotificationState.UpcomingMeeting,
        notificationFirstShown: Long,
        runningLateState: RunningLateState?
    ): Notification {
        // FirstEvent selects the first-meeting type; LastEvent and OtherEvent both select the
        // plain upcoming type.
        val notificationType = if (meetingNotificationState.eventInfo.eventPosition is EventPosition.FirstEvent)
            MeetingNotificationAnalyticsType.FIRST_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION
        else MeetingNotificationAnalyticsType.UPCOMING_MEETING_LESS_THAN_FIFTEEN_NOTIFICATION

        // The sub-text is the position's string resource for every position. The in-progress
        // builders instead blank it for OtherEvent, and they pass true where this one passes
        // false.
        return NotificationUtils.getCalendarEventNotification(
            context,
            CalendarEventRemoteViewsFactory.createCollapsedUpcomingNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo
            ),
            CalendarEventRemoteViewsFactory.createExpandedUpcomingNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo,
                runningLateState,
                notificationType
            ),
            notificationFirstShown,
            context.getString(meetingNotificationState.eventInfo.eventPosition.stringResourceId),
            false,
            notificationType,
            meetingNotificationState.eventInfo.eventId
        )
    }

    /**
     * The flag hasLessThan15MinutesElapsed decides whether running-late controls reach the
     * expanded view.
     */
    private fun getInProgress(
        context: Context,
        meetingNotificationState: CalendarEventNotificationState.InProgressMeeting,
        notificationFirstShown: Long,
        runningLateState: RunningLateState?
    ): Notification {
        // For example, with the flag false this is null even when the caller passed a running-late
        // state.
        val localRunningLateState =
            runningLateState.takeIf { meetingNotificationState.hasLessThan15MinutesElapsed }

        // Only LastEvent gets its own in-progress type; FirstEvent and OtherEvent share the
        // generic one.
        val notificationType =
            if (meetingNotificationState.eventInfo.eventPosition is EventPosition.LastEvent) {
                MeetingNotificationAnalyticsType.LAST_MEETING_IN_PROGRESS_NOTIFICATION
            } else {
                MeetingNotificationAnalyticsType.MEETING_IN_PROGRESS_NOTIFICATION
            }

        // The two nulls are the next-up time and name: a plain in-progress state holds no
        // following event.
        return NotificationUtils.getCalendarEventNotification(
            context,
            CalendarEventRemoteViewsFactory.createCollapsedInProgressNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo
            ),
            CalendarEventRemoteViewsFactory.createExpandedInProgressNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo,
                null,
                null,
                localRunningLateState,
                notificationType
            ),
            notificationFirstShown,
            getNotificationSubTextForInProgress(
                meetingNotificationState.eventInfo.eventPosition,
                context
            ),
            true,
            notificationType,
            meetingNotificationState.eventInfo.eventId
        )
    }

    /**
     * Same flow as getInProgress, but it also passes the next event's time and name to the
     * expanded view. The analytics type here is fixed regardless of event position.
     */
    private fun getInProgressAndUpcoming(
        context: Context,
        meetingNotificationState: CalendarEventNotificationState.InProgressAndUpcoming,
        notificationFirstShown: Long,
        runningLateState: RunningLateState?
    ): Notification {
        val localRunningLateState =
            runningLateState.takeIf { meetingNotificationState.hasLessThan15MinutesElapsed }

        return NotificationUtils.getCalendarEventNotification(
            context,
            CalendarEventRemoteViewsFactory.createCollapsedInProgressNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo
            ),
            CalendarEventRemoteViewsFactory.createExpandedInProgressNotificationRemoteView(
                context,
                meetingNotificationState.eventInfo,
                meetingNotificationState.nextUpEventTime,
                meetingNotificationState.nextUpEventName,
                localRunningLateState,
                MeetingNotificationAnalyticsType.MEETING_IN_PROGRESS_AND_UPCOMING_LESS_THAN_FIFTEEN_NOTIFICATION
            ),
            notificationFirstShown,
            getNotificationSubTextForInProgress(
                meetingNotificationState.eventInfo.eventPosition,
                context
            ),
            true,
            MeetingNotificationAnalyticsType.MEETING_IN_PROGRESS_AND_UPCOMING_LESS_THAN_FIFTEEN_NOTIFICATION,
            meetingNotificationState.eventInfo.eventId
        )
    }

    /**
     * Shared by both in-progress builders. FirstEvent and LastEvent show their resource string,
     * while OtherEvent gives an empty sub-text.
     */
    private fun getNotificationSubTextForInProgress(
        eventPosition: EventPosition,
        context: Context
    ): String {
        return when (eventPosition) {
            is EventPosition.FirstEvent -> context.getString(eventPosition.stringResourceId)
            is EventPosition.LastEvent -> context.getString(eventPosition.stringResourceId)
            is EventPosition.OtherEvent -> ""
        }
    }

    /**
     * The meeting has not started, so percentComplete is 0 and minutes counts down to the start;
     * for example, 7 minutes to go gives "7m". A null title becomes "". The video identifier is
     * the first conference provider's name, or null when none exists. The guest text formats the
     * attendee count with the matching "guests" plural; for example, 3 attendees give "3" and the
     * quantity string for 3.
     */
    fun CalendarEventDomainModel.createUpcomingMeeting(
        context: Context,
        calendarEventPosition: EventPosition
    ): CalendarEventNotificationState.UpcomingMeeting {
        return CalendarEventNotificationState.UpcomingMeeting(
            eventInfo = EventInfoForNotification(
                eventId = this.eventId,
                externalEventId = this.externalId,
                eventName = this.title ?: "",
                minutes = "${
                    CalendarEventsUtil.timeUntilStartTimeInMinutes(
                        this
                    )
                }m",
                percentComplete = 0,
                location = this.location,
                videoConferenceIdentifier = this.onlineMeeting?.videoConferenceInfo?.firstOrNull()?.providerName,
                inOfficeAttendees = CalendarEventsUtil.getAcceptedAndInOfficeCount(this)
                    .toString(),
                totalAttendees = context.getString(
                    R.string.calendar_event_attendees_guest_count,
                    this.attendees.size.toString(),
                    context.resources.getQuantityString(R.plurals.guests, this.attendees.size)
                ),
                eventPosition = calendarEventPosition
            )
        )
    }

    /**
     * Builds an InProgressMeeting first, then may swap it for InProgressAndUpcoming. minutes is
     * the remaining time divided by SECONDS_IN_A_MINUTE; for example, 1,500 seconds remaining give
     * "25m". The flag is filled from CalendarEventsUtil.hasLessThan10MinutesElapsedInMeeting.
     */
    fun CalendarEventDomainModel.createInProgressMeeting(
        context: Context,
        eventPosition: EventPosition,
        nextEventToday: CalendarEventDomainModel?,
    ): CalendarEventNotificationState {
        val notificationState = CalendarEventNotificationState.InProgressMeeting(
            eventInfo = EventInfoForNotification(
                eventId = this.eventId,
                eventName = this.title ?: "",
                externalEventId = this.externalId,
                percentComplete = CalendarEventsUtil.getPercentageCompleteOfCurrentMeeting(this),
                minutes = "${
                    CalendarEventsUtil.timeRemainingInMeetingInSeconds(
                        this
                    ) / SECONDS_IN_A_MINUTE
                }m",
                location = this.location,
                videoConferenceIdentifier = this.onlineMeeting?.videoConferenceInfo?.firstOrNull()?.providerName,
                inOfficeAttendees = CalendarEventsUtil.getAcceptedAndInOfficeCount(this)
                    .toString(),
                totalAttendees = context.getString(
                    R.string.calendar_event_attendees_guest_count,
                    this.attendees.size.toString(),
                    context.resources.getQuantityString(R.plurals.guests, this.attendees.size)
                ),
                eventPosition = eventPosition,
            ),
            hasLessThan15MinutesElapsed = CalendarEventsUtil.hasLessThan10MinutesElapsedInMeeting(
                this
            )
        )

        // Once the meeting is past its first minutes, the next event of the day is shown too
        val notificationStateWithNextEventInfo = !notificationState.hasLessThan15MinutesElapsed
                && nextEventToday != null

        // The !! cannot throw here, since this branch runs only when nextEventToday is non-null.
        // The same eventInfo and flag are carried over. The next start time is read in the
        // device's default zone and lower-cased with Locale.ROOT, so the result does not follow
        // locale-specific casing rules. nextUpEventName stays null when the next event has no
        // title.
        val newNotificationState = if (notificationStateWithNextEventInfo) {
            CalendarEventNotificationState.InProgressAndUpcoming(
                eventInfo = notificationState.eventInfo,
                hasLessThan15MinutesElapsed = notificationState.hasLessThan15MinutesElapsed,
                nextUpEventTime = DateUtils.getTimeFromIsoDate(
                    nextEventToday!!.startDateTime,
                    ZoneId.systemDefault().id
                ).lowercase(Locale.ROOT),
                nextUpEventName = nextEventToday.title
            )
        } else {
            // Reached while the meeting is still in its first minutes, or when no later event
            // exists today.
            notificationState
        }
        return newNotificationState
    }

    // Plain forms of the two builders above, as CalendarEventForegroundService calls them.
    @JvmName("createUpcomingMeetingFor")
    fun createUpcomingMeeting(
        event: CalendarEventDomainModel,
        context: Context,
        calendarEventPosition: EventPosition
    ) = event.createUpcomingMeeting(context, calendarEventPosition)

    /**
     * JvmName is needed because the extension above compiles to the same JVM signature, with the
     * receiver as the first parameter. Without a distinct name, the two declarations would clash.
     */
    @JvmName("createInProgressMeetingFor")
    fun createInProgressMeeting(
        event: CalendarEventDomainModel,
        context: Context,
        eventPosition: EventPosition,
        nextEventToday: CalendarEventDomainModel?,
    ) = event.createInProgressMeeting(context, eventPosition, nextEventToday)
}

/**
 * Private to this file; it is used only for the seconds-to-minutes conversion in
 * createInProgressMeeting.
 */
private const val SECONDS_IN_A_MINUTE = 60
