/*
 * Gives the event screen's list sections extension-function names. The LazyListScope entry builds
 * a CalendarEventViewListContent from its arguments and applies it to the scope. Each
 * LazyItemScope function wraps one section class and invokes it on the current item scope. The
 * list content calls these functions from inside its item blocks, so they run only while an item
 * is composed. rsvpState goes to both the RSVP section and the running-late section.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventRunningLate
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventWithGroupedAttendees
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ResultOf

/**
 * Adds the rows of one event to the list: header, RSVP, running late, meeting channel, then the
 * attendee groups.
 */
internal fun LazyListScope.calendarEventViewItems(
    events: CalendarEventWithGroupedAttendees,
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    runningLateState: CalendarEventRunningLate?,
    onRunningLateSentClicked: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
) = CalendarEventViewListContent(
    events,
    rsvpState,
    onRsvpChanged,
    runningLateState,
    onRunningLateSentClicked,
    openInSlackClicked,
    meetingChannelState,
    onMeetingChannelClickedListener
).invoke(this)

/**
 * The header and the attendee section header both receive the whole grouped-attendees object, not
 * a single group.
 */
@Composable
internal fun LazyItemScope.calendarEventHeader(eventAndAttendees: CalendarEventWithGroupedAttendees) =
    MeetingInfoItem(eventAndAttendees).invoke(this)

/**
 * Both the outer ResultOf and its type arguments are nullable, and a null state is passed to
 * RsvpItem as it is.
 */
@Composable
internal fun LazyItemScope.rsvpSection(
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
) = RsvpItem(rsvpState, onRsvpChanged).invoke(this)

/**
 * Takes the same rsvpState as rsvpSection, plus its own state and two callbacks, in the order
 * RunningLateItem takes them.
 */
@Composable
internal fun LazyItemScope.runningLateSection(
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    runningLateState: CalendarEventRunningLate?,
    onRunningLateSentClicked: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
) = RunningLateItem(rsvpState, runningLateState, onRunningLateSentClicked, openInSlackClicked).invoke(this)

/**
 * The meeting channel result carries a Throwable as its failure type. It is handed to ChannelItem
 * with the click listener.
 */
@Composable
internal fun LazyItemScope.meetingChannelSection(
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
) = ChannelItem(meetingChannelState, onMeetingChannelClickedListener).invoke(this)

/**
 * Shown once, above all attendee groups, whichever groups are present.
 */
@Composable
internal fun LazyItemScope.attendeesSectionHeader(eventAndAttendees: CalendarEventWithGroupedAttendees) =
    AttendeeSectionHeaderItem(eventAndAttendees).invoke(this)

/**
 * The confirmed group has no title row of its own, only the gap and divider under the section
 * header.
 */
@Composable
internal fun LazyItemScope.confirmedHeader() = with(ConfirmedHeaderDivider) { invoke() }

/**
 * Each group header receives only its own list. The list content calls these headers only when
 * that list is non-empty.
 */
@Composable
internal fun LazyItemScope.tentativeHeader(tentative: List<CalendarEventDomainModel.Attendee>) =
    TentativeAttendeesHeader(tentative).invoke(this)

/**
 * Receives only the awaiting-response list.
 */
@Composable
internal fun LazyItemScope.awaitingResponseHeader(awaitingResponse: List<CalendarEventDomainModel.Attendee>) =
    AwaitingResponseHeader(awaitingResponse).invoke(this)

/**
 * The declined group's header is rendered by NotAttendingHeaderItem.
 */
@Composable
internal fun LazyItemScope.declinedHeader(declined: List<CalendarEventDomainModel.Attendee>) =
    NotAttendingHeaderItem(declined).invoke(this)
