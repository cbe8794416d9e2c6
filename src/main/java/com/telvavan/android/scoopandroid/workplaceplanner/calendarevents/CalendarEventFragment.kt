/*
 * Shows the details of one calendar event, or steps through several, inside a fragment that hosts
 * Compose content. The fragment reads the event id and optional start date from its arguments,
 * asks CalendarEventViewModel to fetch the event, and navigates back when the id is missing or a
 * generic error arrives. CalendarEventScreen shows a loading scaffold until the view model's
 * events LiveData holds a list and a starting index, then hands them to RootView. RootView keeps a
 * pager whose current page picks the selected event, reports each newly selected event back to the
 * view model, and renders it with the running-late, RSVP and meeting channel states that every
 * page shares. Swiping is turned off, so pages change only through the previous and next links in
 * the bottom bar.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.home.HomeNavigator
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.scoopNavigator
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventRunningLate
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel.CalendarEventWithGroupedAttendees
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.ProfilePhoto
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneId
import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme

/**
 * Top-level copies of the argument keys; they hold the same strings as the fragment's private
 * companion keys, so a bundle built with either set is read the same way.
 */
const val KEY_CALENDAR_EVENT_ID = "KEY_CALENDAR_EVENT_ID"
const val KEY_CALENDAR_EVENT_START_DATE = "KEY_CALENDAR_EVENT_START_DATE"

/**
 * Sample event for the previews: two video conference entries and four attendees, all grouped
 * under CONFIRMED, with a mix of accounts, indication statuses and response strings.
 */
internal val previewCalendarData =
    CalendarEventWithGroupedAttendees(
        calendarEvent =
            CalendarEventDomainModel(
                false,
                attendees = emptyList(),
                description = "Preview description",
                startDateTime = "2023-01-01T00:00:00.000Z",
                eventId = "eventId",
                externalId = "externalId",
                recurringEventType = "recurring",
                endDateTime = "2023-01-01T00:00:00.000Z",
                title = "Thor Stand-up",
                location = "https://meet.example/j/93122258000 Blue Conference Room down the hall",
                onlineMeeting =
                    CalendarEventDomainModel.OnlineMeeting(
                        videoConferenceInfo =
                            listOf(
                                CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo(
                                    joinUrl = "video.example/j/993355990000",
                                    providerName = "Zoom",
                                    conferenceId = "10230",
                                    accessCode = "123456",
                                ),
                                CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo(
                                    joinUrl = "video.example/j/12345572",
                                    providerName = "Zoom",
                                    conferenceId = "10230",
                                    accessCode = "123456",
                                ),
                            ),
                    ),
                isPersonalBlock = false,
                color = null,
                isOverlappingEvent = false,
                overlappingUntilDateTime = null,
            ),
        groupedAttendees =
            mapOf(
                CalendarEventViewModel.AttendeeRSVPStatusType.CONFIRMED to
                    listOf(
                        CalendarEventDomainModel.Attendee(
                            account = null,
                            email = "testemail@email.com",
                            indicationStatus = null,
                            meetingResponseStatus = "",
                            relationships = emptyList(),
                            isCurrentAccount = false,
                            isExternalParticipant = false,
                            isOrganizer = false,
                        ),
                        CalendarEventDomainModel.Attendee(
                            account =
                                CalendarEventDomainModel.Attendee.ScoopAccount(
                                    accountId = "accountId1234",
                                    firstName = "Sam",
                                    lastName = "Rivera",
                                    profilePhoto = ProfilePhoto("", ""),
                                ),
                            email = "teamemail2@email.com",
                            indicationStatus = IndicationStatus.workingFromOffice,
                            meetingResponseStatus = "accepted",
                            relationships = emptyList(),
                            isCurrentAccount = false,
                            isExternalParticipant = false,
                            isOrganizer = true,
                        ),
                        CalendarEventDomainModel.Attendee(
                            account =
                                CalendarEventDomainModel.Attendee.ScoopAccount(
                                    accountId = "accountId1234",
                                    firstName = "Alex",
                                    lastName = "Morgan",
                                    profilePhoto = ProfilePhoto("", ""),
                                ),
                            email = "",
                            indicationStatus = IndicationStatus.workingFromOffice,
                            meetingResponseStatus = "tentative",
                            relationships = emptyList(),
                            isCurrentAccount = false,
                            isExternalParticipant = false,
                            isOrganizer = false,
                        ),
                        CalendarEventDomainModel.Attendee(
                            account =
                                CalendarEventDomainModel.Attendee.ScoopAccount(
                                    accountId = "accountId1234",
                                    firstName = "Jamie",
                                    lastName = "Rivera",
                                    profilePhoto = ProfilePhoto("", ""),
                                ),
                            email = "",
                            indicationStatus = null,
                            meetingResponseStatus = "declined",
                            relationships = emptyList(),
                            isCurrentAccount = false,
                            isExternalParticipant = false,
                            isOrganizer = true,
                        ),
                    ),
            ),
        runningLateState = CalendarEventRunningLate.ShownNotSent(shouldShowFirstTimeRunningLateDialog = false),
        eventStatus = EventStatus.NEXT_UP,
    )

/**
 * Copy of the sample event that differs only in title; its long title is cut to one line with an
 * ellipsis when it appears as the previous link in the bottom bar.
 */
internal val previewPreviousCalendarDay =
    previewCalendarData.copy(
        calendarEvent =
            previewCalendarData.calendarEvent.copy(
                endDateTime = "2023-01-01T00:00:00.000Z",
                title = "Previous event that has a really long name",
            ),
    )

/**
 * Renders a two-event pager that opens on the second event, so the bottom bar shows a previous
 * link on the left and a spacer in place of the next link.
 */
@Preview(showBackground = true)
@Composable
private fun CalendarEventPreview() {
    // Initialises the ThreeTen time zone data for the preview, because the bottom bar formats
    // start times with ZoneId.systemDefault().
    AndroidThreeTen.init(LocalContext.current)

    ScoopMaterialTheme {
        RootView(
            events = listOf(previewPreviousCalendarDay, previewCalendarData),
            initialPage = 1,
            runningLateState = null,
            rsvpState = null,
            meetingChannelState = null,
            dismissOnClick = {},
            onRunningLateSent = {},
            openInSlackClicked = {},
            onEventUpdated = {},
            onRsvpChanged = {},
            onMeetingChannelClickedListener = {},
        )
    }
}

/**
 * Previews the loading scaffold in night mode.
 */
@Composable
@Preview(name = "Calendar event - meetings loading", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun CalendarEventMeetingsLoadingPreview() {
    ScoopMaterialTheme {
        CalendarEventLoading(dismissOnClick = {})
    }
}

@Composable
@Preview(name = "Calendar event - meeting channel loading", showBackground = true)
private fun CalendarEventMeetingChannelLoadingPreview() {
    AndroidThreeTen.init(LocalContext.current)
    ScoopMaterialTheme {
        CalendarEventLoading(dismissOnClick = {})
    }
}

/**
 * Wraps CalendarEventView and sends a details-view analytics event when this composable enters
 * composition.
 */
@Composable
fun CalendarEvent(
    eventData: CalendarEventWithGroupedAttendees,
    runningLateState: CalendarEventRunningLate?,
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    openInSlackClicked: (String) -> Unit,
    onRunningLateSentClicked: (String) -> Unit,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
    innerPadding: PaddingValues,
) {
    // Tracks the details view once, noting whether the event has video conference info
    LaunchedEffect(true) {
        // The flag is true only when onlineMeeting exists and its videoConferenceInfo list is
        // non-empty; a null onlineMeeting gives a null list, isNullOrEmpty returns true, and the
        // flag becomes false.
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.workplacePlannerAction.viewAction
                .calendarMeetingDetailsView(
                    !eventData.calendarEvent.onlineMeeting
                        ?.videoConferenceInfo
                        .isNullOrEmpty(),
                ),
        )
    }
    CalendarEventView(
        eventAndAttendees = eventData,
        runningLateState = runningLateState,
        rsvpState = rsvpState,
        meetingChannelState = meetingChannelState,
        onRunningLateSentClicked = onRunningLateSentClicked,
        openInSlackClicked = openInSlackClicked,
        onRsvpChanged = onRsvpChanged,
        onMeetingChannelClickedListener = onMeetingChannelClickedListener,
        innerPadding = innerPadding,
    )
}

/**
 * Top-level screen driven by the view model; everything it draws sits inside ScoopMaterialTheme.
 */
@Composable
fun CalendarEventScreen(
    calendarEventViewModel: CalendarEventViewModel,
    dismissOnClick: () -> Unit,
    onRunningLateSentClicked: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
    onEventUpdated: (CalendarEventWithGroupedAttendees) -> Unit,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    onMeetingChannelClickedListener: (
        MeetingChannelClickType,
    ) -> Unit,
) {
    ScoopMaterialTheme {
        // Null while the LiveData has no value yet or getOrNull yields null; both cases fall
        // through to the loading scaffold below.
        val pagerDetails = calendarEventViewModel.calendarEventsLiveData.observeAsState().value?.getOrNull()
        pagerDetails?.let { eventsAndPosition ->
            val runningLateState by calendarEventViewModel.runningLateStateLiveData.observeAsState()
            // The value destructures into the list of events and the index of the page to open
            // first.
            val (events, initialPage) = eventsAndPosition
            val rsvpState by calendarEventViewModel.rsvpStateLiveData.observeAsState()
            val meetingChannelState by calendarEventViewModel.meetingChannelLiveData.observeAsState()
            // The running-late, RSVP and meeting channel states are observed only once events
            // exist, and the same values are passed to whichever event is shown.
            RootView(
                events = events,
                initialPage = initialPage,
                runningLateState = runningLateState,
                rsvpState = rsvpState,
                meetingChannelState = meetingChannelState,
                dismissOnClick = dismissOnClick,
                onRunningLateSent = onRunningLateSentClicked,
                openInSlackClicked = openInSlackClicked,
                onEventUpdated = onEventUpdated,
                onRsvpChanged = onRsvpChanged,
                onMeetingChannelClickedListener = onMeetingChannelClickedListener,
            )
        } ?: CalendarEventLoading(dismissOnClick = dismissOnClick)
    }
}

/**
 * Lays out the top bar, the pager and the optional bottom navigation; initialPage must be a valid
 * index into events, because the selected event is read with a plain index.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun RootView(
    events: List<CalendarEventWithGroupedAttendees>,
    initialPage: Int,
    runningLateState: CalendarEventRunningLate?,
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    dismissOnClick: () -> Unit,
    onRunningLateSent: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
    onEventUpdated: (CalendarEventWithGroupedAttendees) -> Unit,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit,
) {
    // The large top bar collapses as the content scrolls up and expands again on any downward
    // scroll; the Scaffold's nestedScroll modifier feeds it scroll events.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The page count is read from events.size through the lambda, so the pager follows the length
    // of the list it is given.
    val pagerState =
        rememberPagerState(
            initialPage = initialPage,
            initialPageOffsetFraction = 0f,
        ) { events.size }
    // Page animations are suspend calls, so they run in a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // Recomputed only when currentPage changes, so onEventUpdated fires once on first composition
    // and once per page change, not on every recomposition.
    val selectedEvent = remember(pagerState.currentPage) {
        events[pagerState.currentPage].also {
            onEventUpdated(it)
        }
    }

    // The close button calls dismissOnClick; the title falls back to the untitled string when the
    // event has no title.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), topBar = {
        LargeTopAppBar(navigationIcon = {
            IconButton(onClick = dismissOnClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
            title = {
                Text(text = selectedEvent.calendarEvent.title ?: stringResource(id = R.string.untitled_event))
            },
            scrollBehavior = scrollBehavior,
        )
    }, bottomBar = {
        if (events.size == 1) {
            // no bottom navigation if there's only one event
        } else {
            // Each handler checks its bound before animating: with three events and currentPage 2,
            // next tests 3 > 3, which is false, so nothing happens; previous does nothing on page
            // 0.
            BottomCalendarEventNavigation(events = events,
                pagerState = pagerState,
                onNextClick = {
                    if (pagerState.pageCount > pagerState.currentPage + 1) {
                        coroutineScope.launch {
                            // Animates by exactly one page from the page current at click time.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                onPreviousClick = {
                    if (pagerState.currentPage > 0) {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                })
        }
    }) { innerPadding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            userScrollEnabled = false,
        ) {
            // Each page draws selectedEvent, so whatever page the pager shows displays the event
            // at currentPage.
            CalendarEvent(
                eventData = selectedEvent,
                runningLateState = runningLateState,
                rsvpState = rsvpState,
                meetingChannelState = meetingChannelState,
                openInSlackClicked = openInSlackClicked,
                onRunningLateSentClicked = onRunningLateSent,
                onRsvpChanged = onRsvpChanged,
                onMeetingChannelClickedListener = onMeetingChannelClickedListener,
                innerPadding = innerPadding,
            )
        }
    }
}

/**
 * Bottom bar with up to two equal-width links: the event before currentPage on the left and the
 * event after it on the right, each showing its start time and title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BottomCalendarEventNavigation(
    events: List<CalendarEventWithGroupedAttendees>,
    pagerState: PagerState,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Pads the bar's bottom by the navigation bar inset, so the links stay above the system
    // navigation bar.
    val systemInsetsBottom =
        WindowInsets.navigationBars
            .asPaddingValues()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier =
            Modifier
                .padding(
                    top = 16.dp,
                    bottom = systemInsetsBottom.calculateBottomPadding(),
                ),
    ) {
        // getOrNull returns null on the first page (index -1), and a weighted spacer then takes
        // the left half, so the next link stays on the right.
        events.getOrNull(pagerState.currentPage - 1)?.let { previousEvent ->
            Column(
                verticalArrangement = Arrangement.Top,
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            bottom = 16.dp,
                        ).weight(1f)
                        .clickable {
                            // Calls back to RootView, which moves the pager back one page.
                            onPreviousClick()
                        },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        modifier = Modifier.width(20.dp).height(20.dp),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    // Start time of the previous event in the device's time zone, lowercased.
                    Text(
                        text =
                            DateUtils
                                .getTimeFromIsoDate(previousEvent.calendarEvent.startDateTime, ZoneId.systemDefault().id)
                                .lowercase(),
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(start = 4.dp),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // One line only; longer titles end in an ellipsis, and the end padding keeps them
                // clear of the next link.
                Text(
                    text = previousEvent.calendarEvent.title ?: stringResource(id = R.string.untitled_event),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier =
                        Modifier.padding(
                            end = 24.dp,
                            top = 4.dp,
                        ),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
            ?: run { Spacer(Modifier.padding(start = 16.dp, bottom = 16.dp).weight(1f)) }
        // Null on the last page, where currentPage + 1 equals events.size; the spacer then keeps
        // the previous link on the left half.
        events.getOrNull(pagerState.currentPage + 1)?.let { nextEvent ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier =
                    Modifier
                        .padding(
                            end = 16.dp,
                            bottom = 16.dp,
                        ).weight(1f)
                        .clickable {
                            // Calls back to RootView, which moves the pager forward one page.
                            onNextClick()
                        },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp),
                ) {
                    // Start time of the next event, placed before the forward arrow so the link
                    // reads toward the right edge.
                    Text(
                        text =
                            DateUtils
                                .getTimeFromIsoDate(nextEvent.calendarEvent.startDateTime, ZoneId.systemDefault().id)
                                .lowercase(),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        modifier = Modifier.padding(start = 4.dp).width(20.dp).height(20.dp),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
                // Aligned to the end and padded at the start, mirroring the previous link's title.
                Text(
                    text = nextEvent.calendarEvent.title ?: stringResource(id = R.string.untitled_event),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    modifier =
                        Modifier.padding(
                            start = 24.dp,
                            top = 4.dp,
                        ),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
            ?: run { Spacer(Modifier.padding(end = 16.dp, bottom = 16.dp).weight(1f)) }
    }
}

/**
 * Scrollable body for one event; innerPadding from the Scaffold keeps it clear of the top and
 * bottom bars.
 */
@Composable
private fun CalendarEventView(
    eventAndAttendees: CalendarEventWithGroupedAttendees,
    runningLateState: CalendarEventRunningLate?,
    rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?, Throwable>?,
    onRunningLateSentClicked: (String) -> Unit,
    openInSlackClicked: (String) -> Unit,
    onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit,
    onMeetingChannelClickedListener: (
        MeetingChannelClickType,
    ) -> Unit,
    innerPadding: PaddingValues,
) {
    Surface(
        modifier =
            Modifier
                .padding(innerPadding)
                .fillMaxHeight(),
    ) {
        LazyColumn {
            // Builds the list rows from the event, its grouped attendees and the shared states,
            // and passes the callbacks through unchanged.
            calendarEventViewItems(
                events = eventAndAttendees,
                rsvpState = rsvpState,
                onRsvpChanged = onRsvpChanged,
                runningLateState = runningLateState,
                onRunningLateSentClicked = onRunningLateSentClicked,
                openInSlackClicked = openInSlackClicked,
                meetingChannelState = meetingChannelState,
                onMeetingChannelClickedListener = onMeetingChannelClickedListener,
            )
        }
    }
}

/**
 * Placeholder shown until events are available: only a close button, an empty title, no bottom bar
 * and no body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CalendarEventLoading(dismissOnClick: () -> Unit) {
    Scaffold(topBar = {
        LargeTopAppBar(navigationIcon = {
            IconButton(onClick = dismissOnClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
            title = {})
    }, bottomBar = {}) {}
}

/**
 * Hosts the Compose screen, maps its callbacks to view model calls and navigation, and starts the
 * fetch once the view exists.
 */
class CalendarEventFragment : Fragment() {

    companion object {
        /**
         * These private keys shadow the top-level constants inside the class; both copies hold
         * equal strings.
         */
        private const val KEY_CALENDAR_EVENT_ID = "KEY_CALENDAR_EVENT_ID"
        private const val KEY_CALENDAR_EVENT_START_DATE = "KEY_CALENDAR_EVENT_START_DATE"

        /**
         * Builds the arguments this fragment reads in onViewCreated; startDateTime may be null and
         * is stored as null.
         */
        fun getBundle(externalId: String, startDateTime: String?): Bundle {
            return Bundle().apply {
                putString(KEY_CALENDAR_EVENT_ID, externalId)
                putString(KEY_CALENDAR_EVENT_START_DATE, startDateTime)
            }
        }
    }

    /**
     * The view model comes from the app container's factory and is scoped to this fragment.
     */
    private val calendarEventViewModel: CalendarEventViewModel by viewModels {
        Injector.appContainer.hybridWork.viewModel.calendarEventViewModelFactory
    }
    /**
     * Used both for the close button and for leaving the screen on errors or missing arguments.
     */
    private val homeNavigator: HomeNavigator by scoopNavigator(::HomeNavigator)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose view is the fragment's entire view hierarchy.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Dismissing goes back; running-late messages, selected events, RSVP changes and
                // channel clicks go to the view model; the Slack and channel callbacks also open
                // their URL through SCIntent.
                CalendarEventScreen(calendarEventViewModel,
                    dismissOnClick = {
                        homeNavigator.navigateBack()
                    },
                    onRunningLateSentClicked = { message ->
                        calendarEventViewModel.sendRunningLateMessage(message)
                    },
                    openInSlackClicked = { url ->
                        SCIntent.goToUrl(context, url)
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.openInSlackClicked(
                                "meeting_details"
                            )
                        )
                    },
                    onEventUpdated = { orgMeeting ->
                        calendarEventViewModel.eventSelected(orgMeeting)
                    },
                    onRsvpChanged = { newRsvp ->
                        calendarEventViewModel.updateCurrentUserRSVP(newRsvp)
                    },
                    onMeetingChannelClickedListener = { meetingChannelClickType ->
                        SCIntent.goToUrl(requireContext(), meetingChannelClickType.link)
                        calendarEventViewModel.openMeetingChannelClicked(
                            meetingChannelClickType
                        )
                    }
                )
            }

            // Each error event is read through valueAndConsume, so an error already handled does
            // not run again when the observer is attached anew.
            calendarEventViewModel.errorLiveData.observe(viewLifecycleOwner) { errorEvent ->
                errorEvent.valueAndConsume?.let { error ->
                    when (error) {
                        is CalendarEventViewModel.CalendarError.Generic -> {
                            // A generic error may carry no throwable; only a present one is
                            // logged, and the screen is left either way.
                            error.throwable?.let { ErrorHandler.logError(it) }
                            homeNavigator.navigateBack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the fetch after the view exists, so the Compose content and the error observer set up
     * in onCreateView are already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the event id is required; the start date is passed on even when it is absent.
        arguments?.getString(KEY_CALENDAR_EVENT_ID)?.let { eventId ->
            val startDateTime = arguments?.getString(KEY_CALENDAR_EVENT_START_DATE)
            calendarEventViewModel.fetchCalendarEvent(
                eventId, startDateTime,
            )
        } ?: run {
            // Without an event id there is nothing to load, so the screen logs the problem and
            // goes back.
            ScoopLog.logError("CalendarEventId or CalendarEventStartDate is null")
            homeNavigator.navigateBack()
        }
    }
}
