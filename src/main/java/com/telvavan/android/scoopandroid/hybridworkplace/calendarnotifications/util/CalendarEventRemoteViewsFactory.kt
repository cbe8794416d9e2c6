/*
 * Builds the RemoteViews for calendar event notifications in four variants: collapsed or expanded,
 * each for an upcoming or an in-progress meeting. The collapsed variants share one layout and the
 * expanded variants share another. Each builder fills text from an EventInfoForNotification and
 * then shows one of the starting-soon and in-progress sub-layouts while hiding the other. Both
 * expanded builders end by calling updateRunningLate, which attaches the three running-late reply
 * actions and sets which running-late views are visible for the given state. No state is kept
 * between calls, and every call builds a new RemoteViews.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import android.content.Context
import android.view.View
import android.widget.RemoteViews

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.runninglate.CalendarEventNotificationRunningLateReceiver
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.runninglate.RunningLateReply

/**
 * This is the maximum for the notification progress bars, so percentComplete is read as a share of
 * 100. A value of 25 fills a quarter of the bar.
 */
private const val MAX_PERCENT_COMPLETE = 100

/**
 * Object used to help create the [RemoteViews] instances for calendar event notifications
 */
object CalendarEventRemoteViewsFactory {
    /**
     * The title is R.string.upcoming formatted with the event name, and the minutes text goes into
     * the firstMeetingTitle view.
     */
    fun createCollapsedUpcomingNotificationRemoteView(
        context: Context,
        eventInfo: EventInfoForNotification
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notification_collapsed_calendar_event
        ).apply {
            setTextViewText(
                R.id.notificationTitle,
                context.getString(R.string.upcoming, eventInfo.eventName)
            )
            setTextViewText(
                R.id.firstMeetingTitle,
                eventInfo.minutes
            )

            // Both sub-layouts live in the same collapsed layout, so each builder sets both
            // visibilities explicitly to leave exactly one of them showing.
            setViewVisibility(R.id.meetingStartingSoonLayout, View.VISIBLE)
            setViewVisibility(R.id.meetingInProgressLayout, View.GONE)
        }
    }

    /**
     * The minutes text goes into timeRemaining as it is, with no R.string.left suffix. The
     * expanded in-progress view adds that suffix.
     */
    fun createCollapsedInProgressNotificationRemoteView(
        context: Context,
        eventInfo: EventInfoForNotification
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notification_collapsed_calendar_event
        ).apply {
            setTextViewText(
                R.id.notificationTitle,
                eventInfo.eventName
            )
            setTextViewText(
                R.id.timeRemaining,
                eventInfo.minutes
            )
            // Passing false for indeterminate makes the bar draw the real percentComplete instead
            // of an animated bar.
            setProgressBar(
                R.id.progressBar,
                MAX_PERCENT_COMPLETE,
                eventInfo.percentComplete,
                false
            )

            setViewVisibility(R.id.meetingStartingSoonLayout, View.GONE)
            setViewVisibility(R.id.meetingInProgressLayout, View.VISIBLE)
        }
    }

    /**
     * A null runningLateState hides the whole running-late section. See updateRunningLate.
     */
    fun createExpandedUpcomingNotificationRemoteView(
        context: Context,
        eventInfo: EventInfoForNotification,
        runningLateState: RunningLateState?,
        meetingNotificationAnalyticsType: MeetingNotificationAnalyticsType
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notification_expanded_calendar_event
        ).apply {
            setTextViewText(R.id.meetingTitle, eventInfo.eventName)
            setTextViewText(R.id.startingInMinutes, eventInfo.minutes)

            // Only show the location information if there is any to show.
            if (eventInfo.location != null) {
                setTextViewText(R.id.officeLocation, eventInfo.location)
            } else {
                setViewVisibility(R.id.officeLocation, View.GONE)
            }
            // The elvis branch runs only when the identifier is null, because the let block
            // returns Unit rather than null.
            eventInfo.videoConferenceIdentifier?.let {
                setTextViewText(R.id.officeLocationVideo, it)
            } ?: setViewVisibility(R.id.officeLocationVideo, View.GONE)

            // The separator depends on whether an in-office count follows. With 6 attendees and 2
            // in office the text is "6, ", and with no in-office count it is "6 ".
            setTextViewText(
                R.id.totalGuests,
                "${eventInfo.totalAttendees}${if (eventInfo.inOfficeAttendees != null) ", " else " "}"
            )
            setTextViewText(
                R.id.inOfficeGuests,
                context.getString(R.string.number_in_office, eventInfo.inOfficeAttendees)
            )

            setViewVisibility(R.id.meetingStartingSoonLayout, View.VISIBLE)
            setViewVisibility(R.id.meetingInProgressLayout, View.GONE)

            // This is called last because its state branches can make views visible again, such as
            // bottomDivider.
            updateRunningLate(
                runningLateState,
                this,
                context,
                eventInfo,
                meetingNotificationAnalyticsType
            )
        }
    }

    /**
     * if [nextUpEventTime] or [nextUpEventName] are null, they will not be shown.
     */
    fun createExpandedInProgressNotificationRemoteView(
        context: Context,
        eventInfo: EventInfoForNotification,
        nextUpEventTime: String?,
        nextUpEventName: String?,
        runningLateState: RunningLateState?,
        meetingNotificationAnalyticsType: MeetingNotificationAnalyticsType
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.notification_expanded_calendar_event
        ).apply {
            setTextViewText(R.id.meetingTitle, eventInfo.eventName)
            // The minutes text is joined directly to R.string.left with no separator. Any spacing
            // must come from one of the two strings.
            setTextViewText(
                R.id.timeRemaining,
                eventInfo.minutes + context.getString(R.string.left)
            )
            setProgressBar(
                R.id.progressBar,
                MAX_PERCENT_COMPLETE,
                eventInfo.percentComplete,
                false
            )
            if (eventInfo.location != null) {
                setTextViewText(R.id.officeLocation, eventInfo.location)
            } else {
                setViewVisibility(R.id.officeLocation, View.GONE)
            }
            eventInfo.videoConferenceIdentifier?.let {
                setTextViewText(R.id.officeLocationVideo, it)
            } ?: setViewVisibility(R.id.officeLocationVideo, View.GONE)
            setTextViewText(
                R.id.totalGuests,
                "${eventInfo.totalAttendees}${if (eventInfo.inOfficeAttendees != null) ", " else " "}"
            )
            setTextViewText(
                R.id.inOfficeGuests,
                context.getString(R.string.number_in_office, eventInfo.inOfficeAttendees)
            )
            // The next-up time and bottomDivider are shown or hidden together. The event name is
            // handled on its own, so a non-null name with a null time shows the name without the
            // divider.
            nextUpEventTime?.let {
                setTextViewText(R.id.nextUpTime,
                    context.getString(R.string.next_up_at, nextUpEventTime))
                setViewVisibility(R.id.nextUpTime, View.VISIBLE)
                setViewVisibility(R.id.bottomDivider, View.VISIBLE)
            } ?: run {
                setViewVisibility(R.id.nextUpTime, View.GONE)
                setViewVisibility(R.id.bottomDivider, View.GONE)
            }
            nextUpEventName?.let {
                setTextViewText(R.id.nextUpEventName, nextUpEventName)
                setViewVisibility(R.id.nextUpEventName, View.VISIBLE)
            } ?: run {
                setViewVisibility(R.id.nextUpEventName, View.GONE)
            }

            setViewVisibility(R.id.meetingStartingSoonLayout, View.GONE)
            setViewVisibility(R.id.meetingInProgressLayout, View.VISIBLE)

            // This runs after the next-up block. So even when a null nextUpEventTime hid
            // bottomDivider, any non-null running-late state shows the divider again.
            updateRunningLate(
                runningLateState,
                this,
                context,
                eventInfo,
                meetingNotificationAnalyticsType
            )
        }
    }

    /**
     * Wires the running-late buttons and sets running-late visibility on the RemoteViews passed
     * in. Both expanded builders call it from inside their apply block, passing that same
     * instance.
     */
    private fun updateRunningLate(
        runningLateState: RunningLateState?,
        notificationLayout: RemoteViews,
        context: Context,
        eventInfo: EventInfoForNotification,
        meetingNotificationAnalyticsType: MeetingNotificationAnalyticsType
    ) {
        with(notificationLayout) {
            // All three buttons get pending intents, even in states where they are hidden. Each
            // intent carries the event's externalEventId, the reply for its button and the
            // analytics type.
            setOnClickPendingIntent(R.id.runningLateButton2m,
                CalendarEventNotificationRunningLateReceiver.getIntent(
                    context,
                    eventInfo.externalEventId,
                    RunningLateReply.TWO_MINUTES,
                    meetingNotificationAnalyticsType
                ))
            setOnClickPendingIntent(R.id.runningLateButton5m,
                CalendarEventNotificationRunningLateReceiver.getIntent(
                    context,
                    eventInfo.externalEventId,
                    RunningLateReply.FIVE_MINUTES,
                    meetingNotificationAnalyticsType
                ))
            setOnClickPendingIntent(R.id.runningLateButtonStartWithoutMe,
                CalendarEventNotificationRunningLateReceiver.getIntent(
                    context,
                    eventInfo.externalEventId,
                    RunningLateReply.START_WITHOUT_ME,
                    meetingNotificationAnalyticsType
                ))

            // Each branch sets only some views, and any view it leaves alone keeps its value from
            // the freshly inflated layout. For example, NotSent never touches
            // runningLateMessageSent or runningLateSending. The null branch leaves bottomDivider
            // as the caller set it.
            when (runningLateState) {
                null -> {
                    setViewVisibility(R.id.runningLateInfo, View.GONE)
                    setViewVisibility(R.id.runningLateButtons, View.GONE)
                    setViewVisibility(R.id.runningLateMessageSent, View.GONE)
                }
                RunningLateState.NotSent -> {
                    setViewVisibility(R.id.runningLateInfo, View.VISIBLE)
                    setViewVisibility(R.id.runningLateButtons, View.VISIBLE)
                    setViewVisibility(R.id.bottomDivider, View.VISIBLE)
                }
                // While sending, the buttons and the sent message are hidden and only the sending
                // indicator shows under the info row.
                RunningLateState.Sending -> {
                    setViewVisibility(R.id.bottomDivider, View.VISIBLE)
                    setViewVisibility(R.id.runningLateInfo, View.VISIBLE)
                    setViewVisibility(R.id.runningLateButtons, View.GONE)
                    setViewVisibility(R.id.runningLateMessageSent, View.GONE)
                    setViewVisibility(R.id.runningLateSending, View.VISIBLE)
                }
                RunningLateState.Sent -> {
                    setViewVisibility(R.id.bottomDivider, View.VISIBLE)
                    setViewVisibility(R.id.runningLateButtons, View.GONE)
                    setViewVisibility(R.id.runningLateInfo, View.VISIBLE)
                    setViewVisibility(R.id.runningLateMessageSent, View.VISIBLE)
                }
                // On failure the reply buttons stay visible next to the failure message. A later
                // rebuild with NotSent or Sending would not hide runningLateMessageFailed on this
                // instance, but each builder creates a new RemoteViews.
                RunningLateState.Failed -> {
                    setViewVisibility(R.id.bottomDivider, View.VISIBLE)
                    setViewVisibility(R.id.runningLateButtons, View.VISIBLE)
                    setViewVisibility(R.id.runningLateInfo, View.VISIBLE)
                    setViewVisibility(R.id.runningLateMessageFailed, View.VISIBLE)
                }
            }
        }
    }
}
