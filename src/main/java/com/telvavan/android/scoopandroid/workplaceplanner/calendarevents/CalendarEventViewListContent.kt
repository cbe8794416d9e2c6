/*
 * Fills a lazy list with a calendar event's detail screen in a fixed order: event header, RSVP,
 * running late, meeting channel and the attendees header, then the confirmed, tentative,
 * awaiting-response and declined attendee groups. The constructor supplies all state and click
 * callbacks, and the class only forwards them to the section composables, so it keeps no state of
 * its own. Because it is a Function1 on LazyListScope, an instance can be passed directly as a
 * lazy column's content block.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyListScope

import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.ResultOf

import com.telvavan.android.scoopandroid.compose.AttendeeEntry

internal class CalendarEventViewListContent(
    private val eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees,
    private val rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    private val onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    private val runningLateState: CalendarEventViewModel.CalendarEventRunningLate?,
    private val onRunningLateSentClicked: (String) -> Unit,
    private val openInSlackClicked: (String) -> Unit,
    private val meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    private val onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Each item call adds one row, and the order of the calls is the order on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            content = {
                calendarEventHeader(eventAndAttendees = eventAndAttendees)
            })
        lazyColumn.item(
            content = {
                rsvpSection(rsvpState = rsvpState, onRsvpChanged = onRsvpChanged)
            })
        // The running-late section gets rsvpState as well as its own state, so it reacts to the
        // same RSVP result as the section above it.
        lazyColumn.item(
            content = {
                runningLateSection(
                    rsvpState = rsvpState,
                    runningLateState = runningLateState,
                    onRunningLateSentClicked = onRunningLateSentClicked,
                    openInSlackClicked = openInSlackClicked
                )
            })
        lazyColumn.item(
            content = {
                meetingChannelSection(
                    meetingChannelState = meetingChannelState,
                    onMeetingChannelClickedListener = onMeetingChannelClickedListener
                )
            })
        lazyColumn.item(
            content = {
                attendeesSectionHeader(eventAndAttendees = eventAndAttendees)
            })
        // A missing group becomes an empty list, so its header and rows are skipped instead of
        // failing.
        val confirmed = eventAndAttendees.groupedAttendees
                    .get(CalendarEventViewModel.AttendeeRSVPStatusType.CONFIRMED) ?: emptyList()
        if (confirmed.isNotEmpty()) {
            lazyColumn.item(
                content = { confirmedHeader() })
            // Key is null, so rows are keyed by position. The content-type lambda reads the
            // element, which throws on a bad index, and returns null. With 3 confirmed attendees,
            // rows 0 to 2 are built and only row 2 gets true.
            lazyColumn.items(
                confirmed.size,
                null,
                { index -> confirmed.get(index); null }
            ) { it: Int ->
                val item = confirmed.get(it)
                // The cast throws a ClassCastException if the group holds anything other than
                // attendees.
                val attendee = item as CalendarEventDomainModel.Attendee
                AttendeeEntry(it == confirmed.size - 1, attendee)
            }
        }
        val tentative = eventAndAttendees.groupedAttendees
                    .get(CalendarEventViewModel.AttendeeRSVPStatusType.TENTATIVE) ?: emptyList()
        if (tentative.isNotEmpty()) {
            lazyColumn.item(
                content = {
                    tentativeHeader(tentative
                                    = tentative)
                })
            // Each row builds a new TentativeItemContent and invokes it with the row's
            // LazyItemScope. The same list is passed as both items and tentativeItems, so the
            // last-row flag falls at the end of the group.
            lazyColumn.items(tentative.size, null,
                ItemContentTypeProvider(items = tentative),
                { TentativeItemContent(items = tentative,
                    tentativeItems = tentative).invoke(this, it) }
            )
        }
        val awaitingResponse = eventAndAttendees.groupedAttendees
                    .get(CalendarEventViewModel.AttendeeRSVPStatusType.AWAITING_RESPONSE) ?: emptyList()
        if (awaitingResponse.isNotEmpty()) {
            lazyColumn.item(
                content = {
                    awaitingResponseHeader(awaitingResponse
                                    = awaitingResponse)
                })
            // Awaiting-response rows follow the tentative pattern, using
            // AwaitingResponseItemContent.
            lazyColumn.items(awaitingResponse.size, null,
                ItemContentTypeProvider(items = awaitingResponse),
                { AwaitingResponseItemContent(items = awaitingResponse,
                    awaitingResponse = awaitingResponse).invoke(this, it) }
            )
        }
        val declined = eventAndAttendees.groupedAttendees
                    .get(CalendarEventViewModel.AttendeeRSVPStatusType.DECLINED) ?: emptyList()
        if (declined.isNotEmpty()) {
            lazyColumn.item(
                content = {
                    declinedHeader(declined
                                    = declined)
                })
            // Declined rows repeat the inline confirmed pattern and flag only index declined.size
            // - 1.
            lazyColumn.items(
                declined.size,
                null,
                { index -> declined.get(index); null }
            ) { it: Int ->
                val item = declined.get(it)
                val attendee = item as CalendarEventDomainModel.Attendee
                AttendeeEntry(it == declined.size - 1, attendee)
            }
        }
    }
}
