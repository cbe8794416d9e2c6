/*
 * Lets a pager page be rendered by calling this object as a composable, holding one event's data,
 * its running-late, RSVP and meeting channel states, and the callbacks the event screen needs.
 * invoke passes every held value unchanged to CalendarEvent and adds nothing of its own.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventRunningLate
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventWithGroupedAttendees
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.MeetingChannelManager.MeetingChannelData
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.RSVPManager.RSVPUIStatus
import com.telvavan.android.scooputils.ResultOf

/**
 * The opt-in is required because PagerScope belongs to the experimental Compose foundation pager
 * API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class CalendarEventPage(
    private val selectedEvent: CalendarEventWithGroupedAttendees,
    private val runningLateState: CalendarEventRunningLate,
    private val rsvpState: ResultOf<RSVPUIStatus?, RSVPUIStatus?>,
    private val meetingChannelState: ResultOf<MeetingChannelData?, Throwable>,
    private val openInSlackClicked: (String) -> Unit,
    private val onRunningLateSent: (String) -> Unit,
    private val onRsvpChanged: (RSVPUIStatus) -> Unit,
    private val onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
    private val innerPadding: PaddingValues,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {

        // All fields are read-only, so showing new state means building a new CalendarEventPage.
        // onRunningLateSent is passed on under the name onRunningLateSentClicked.
        CalendarEvent(
            eventData = selectedEvent,
            runningLateState = runningLateState,
            rsvpState = rsvpState,
            meetingChannelState = meetingChannelState,
            openInSlackClicked = openInSlackClicked,
            onRunningLateSentClicked = onRunningLateSent,
            onRsvpChanged = onRsvpChanged,
            onMeetingChannelClickedListener = onMeetingChannelClickedListener,
            innerPadding = innerPadding
        )
    }
}
