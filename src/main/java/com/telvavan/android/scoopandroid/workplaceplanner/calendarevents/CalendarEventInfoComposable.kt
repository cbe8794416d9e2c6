/*
 * Renders the detail block for one calendar event in Compose. It shows a status or date header
 * first, then a row with a coloured vertical bar beside the time range, an optional location and
 * optional video-conference links. MeetingInfo is the only public entry point: it reads a
 * CalendarEventWithGroupedAttendees and hands parts of its calendarEvent to private composables,
 * each of which draws one section. Times and dates are formatted through DateUtils in the device's
 * default time zone. Location links and join entries open through SCIntent.goToUrl, and a join tap
 * sends an analytics event before opening the URL. Three previews render the same sample data in
 * light and dark themes.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.content.res.Configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jakewharton.threetenabp.AndroidThreeTen
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.linkify
import com.telvavan.android.scoopandroid.utility.urlAt
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.EventStatus
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.utility.TrackEvent

import java.util.Locale

import org.threeten.bp.ZoneId

import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme
import com.telvavan.android.scoopandroid.compose.google_calendar_event_blue
import com.telvavan.android.scoopandroid.compose.md_theme_indigo

/**
 * Public entry point that lays out the header, then the bar-and-details row, from top to bottom.
 * The grouped attendees and running-late state in the argument are not read here; only eventStatus
 * and calendarEvent are used.
 */
@Composable
fun MeetingInfo(
    eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        MeetingDateOrStatus(
            eventStatus = eventAndAttendees.eventStatus,
            event = eventAndAttendees.calendarEvent
        )
        // IntrinsicSize.Min makes the row as tall as its tallest child, the details column.
        // Without it the fillMaxHeight divider below would have no bounded height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
        ) {
            val lineColorString = eventAndAttendees.calendarEvent.color
            // The event colour string goes to Android's parseColor, which accepts forms such as
            // "#RRGGBB" or "#AARRGGBB". A null colour skips parsing and falls through to the
            // default blue on the divider.
            val lineColor = lineColorString?.let { Color(android.graphics.Color.parseColor(it)) }
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.dp))
                    .width(4.dp),
                color = lineColor ?: google_calendar_event_blue,
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                MeetingTimeAndRecurring(eventAndAttendees = eventAndAttendees)

                val location = eventAndAttendees.calendarEvent.location
                // Both null and "" hide the location row, so an event with no location adds no
                // empty icon line.
                if (!location.isNullOrEmpty()) {
                    MeetingLocation(location = location)
                }

                val onlineMeeting = eventAndAttendees.calendarEvent.onlineMeeting
                // The safe calls turn a missing onlineMeeting or a missing list into null, and
                // null == true is false. So the section shows only when at least one conference
                // entry exists.
                if (onlineMeeting?.videoConferenceInfo?.isNotEmpty() == true) {
                    VideoConferencing(eventAndAttendees.calendarEvent)
                }
            }
        }
    }
}

/**
 * Draws the clock icon, the "start – end" time range and, for recurring events, a recurring label,
 * all on one vertically centred line.
 */
@Composable
private fun MeetingTimeAndRecurring(eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_low_emphasis),
            contentDescription = null
        )
        // Both ISO timestamps are converted with the device's current default zone id, so the same
        // event can show different times on devices in different zones. The formatted string is
        // lowercased with Locale.ROOT, which keeps the casing rules the same on every device
        // locale.
        Text(
            text = stringResource(
                R.string.calendar_event_time_range,
                DateUtils.getTimeFromIsoDate(
                    eventAndAttendees.calendarEvent.startDateTime,
                    ZoneId.systemDefault().id
                ),
                DateUtils.getTimeFromIsoDate(
                    eventAndAttendees.calendarEvent.endDateTime,
                    ZoneId.systemDefault().id
                )
            ).lowercase(Locale.ROOT),
            modifier = Modifier
                .padding(start = 8.dp)
                .alpha(0.7f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold
        )
        // The recurring label is appended after the time on the same row, not on a separate line.
        if (eventAndAttendees.calendarEvent.isEventRecurring) {
            Text(
                text = stringResource(R.string.recurring_meeting),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .alpha(0.7f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows the location text with any parts that linkify marks styled as underlined primary-coloured
 * links. Only those parts respond to taps.
 */
@Composable
private fun MeetingLocation(location: String) {
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Icon(
            painter = painterResource(id = R.drawable.ic_conference_room_dark),
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp)
        )

        // The theme colour is read here, outside remember, because MaterialTheme can only be read
        // in the composable scope, not inside the remember lambda.
        val linkColor = MaterialTheme.colorScheme.primary

        // Keyed on location, so linkify runs again only when the location string changes, not on
        // every recomposition.
        val locationAnnotatedString = remember(location) {
            location.linkify(
                SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                )
            )
        }

        val context = LocalContext.current
        // On a tap, the character offset is passed to urlAt. Only when urlAt invokes its callback
        // with a URL is the browser intent started, so taps on plain text open nothing.
        ClickableText(
            text = locationAnnotatedString,
            modifier = Modifier
                .padding(start = 8.dp)
                .alpha(0.7f),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            ),
            onClick = { offset ->
                locationAnnotatedString.urlAt(offset) { url ->
                    SCIntent.goToUrl(context, url)
                }
            },
        )
    }
}

/**
 * Lists one "Join …" link plus its raw join URL for each video-conference entry, stacked in a
 * column beside one video icon.
 */
@Composable
private fun VideoConferencing(calendarEvent: CalendarEventDomainModel) {
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Icon(
            painter = painterResource(id = R.drawable.ic_video_dark),
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // forEachIndexed exposes the index so that the last entry can be given different
            // spacing below.
            calendarEvent.onlineMeeting?.videoConferenceInfo?.forEachIndexed { index, conferenceInfo ->
                val context = LocalContext.current
                ClickableText(
                    text = AnnotatedString(
                        stringResource(
                            id = R.string.join_x,
                            conferenceInfo.providerName,
                        )
                    ),
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.primary
                    ),
                    onClick = {
                        ScoopAnalytics.getInstance().sendTrackEvent(
                            TrackEvent.workplacePlannerAction.buttonPress.joinVideoMeetingClicked
                        )
                        SCIntent.goToUrl(context, conferenceInfo.joinUrl)
                    },
                )
                // Only the last entry gets no bottom padding, so 8.dp gaps appear only between
                // entries. For example, with two entries, index 0 gets 8.dp and index 1 gets 0.dp.
                // This reads onlineMeeting without a safe call because it is already known to be
                // non-null inside this loop.
                val bottomPadding = if (index == calendarEvent.onlineMeeting.videoConferenceInfo.size - 1) {
                    0.dp
                } else {
                    8.dp
                }
                Text(
                    text = conferenceInfo.joinUrl,
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = bottomPadding)
                        .alpha(0.7f),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                )
            }
        }
    }
}

/**
 * Chooses the header shown above the event from eventStatus. Only FUTURE reads the event itself,
 * to print its weekday and date.
 */
@Composable
private fun MeetingDateOrStatus(
    eventStatus: EventStatus,
    event: CalendarEventDomainModel
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // Any status not listed falls to the empty branch, which leaves the padded row with no
        // content.
        when (eventStatus) {
            EventStatus.CONCLUDED -> {
                Text(
                    text = stringResource(R.string.event_has_concluded),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.alpha(0.7f)
                )
            }

            // An in-progress event gets a primary-tinted marker icon and an upper-cased label, in
            // contrast to the muted onSurface text used for TODAY and CONCLUDED.
            EventStatus.IN_PROGRESS -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_marker),
                        tint = MaterialTheme.colorScheme.primary,
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.in_progress).uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }

            // STARTING_SOON and NEXT_UP both use the fixed md_theme_indigo colour, not a theme
            // scheme colour, so they keep the same colour in dark mode.
            EventStatus.STARTING_SOON -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_clock_low_emphasis_opaque),
                        tint = md_theme_indigo,
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.starting_soon).uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelSmall,
                        color = md_theme_indigo,
                        modifier = Modifier.padding(start = 2.dp)
                    )
                }
            }

            EventStatus.NEXT_UP -> {
                Text(
                    text = stringResource(R.string.next_up).uppercase(Locale.ROOT),
                    color = md_theme_indigo,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            EventStatus.TODAY -> {
                Text(
                    text = stringResource(R.string.today_title),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.alpha(0.7f)
                )
            }

            // The start timestamp is formatted in the device's default zone, so the weekday shown
            // can differ from the day in the event's own zone.
            EventStatus.FUTURE -> {
                val time = event.startDateTime
                val timezoneId = ZoneId.systemDefault().id
                Text(
                    text = DateUtils.getDayOfWeekAndDateFromISODate(time, timezoneId),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.alpha(0.7f)
                )
            }

            else -> {}
        }
    }
}

/**
 * Preview-only composables, marked unused because only the preview tooling calls them. All three
 * pass the same sample data and differ only in name and night mode.
 */
@Suppress("unused")
@Composable
@Preview(
    showBackground = true,
    name = "Light mode - All event statuses",
)
private fun MeetingInfoMeetingStatusPreview() {
    // Loads the ThreeTenABP time-zone data inside the preview renderer. ZoneId.systemDefault() and
    // the DateUtils calls need that data to be loaded.
    AndroidThreeTen.init(LocalContext.current)
    ScoopMaterialTheme {
        MeetingInfo(eventAndAttendees = previewEventData)
    }
}

@Composable
@Suppress("unused")
@Preview(
    showBackground = true,
    name = "Light mode",
)
private fun MeetingInfoPreview() {
    AndroidThreeTen.init(LocalContext.current)
    ScoopMaterialTheme {
        MeetingInfo(eventAndAttendees = previewEventData)
    }
}

@Composable
@Suppress("unused")
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Dark mode",
)
private fun MeetingInfoPreviewDark() {
    AndroidThreeTen.init(LocalContext.current)
    ScoopMaterialTheme {
        MeetingInfo(eventAndAttendees = previewEventData)
    }
}

/**
 * Sample event for the previews. It has a location string containing a link, two conference
 * entries so that the padding between entries shows, and status NEXT_UP, so the header shows the
 * next-up label. The start and end times are identical, so the time range shows the same time
 * twice.
 */
private val previewEventData = run {
    CalendarEventViewModel.CalendarEventWithGroupedAttendees(
        CalendarEventDomainModel(
            allDayEvent = false,
            attendees = listOf<CalendarEventDomainModel.Attendee>(),
            description = "Preview description",
            endDateTime = "2023-01-01T00:00:00.000Z",
            eventId = "eventId",
            externalId = "externalId",
            recurringEventType = "recurring",
            startDateTime = "2023-01-01T00:00:00.000Z",
            title = "Thor Stand-up",
            location = "https://video.example/j/93122258000 Blue Conference Room down the hall",
            onlineMeeting = CalendarEventDomainModel.OnlineMeeting(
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
                    )
                )
            ),
            false,
            null,
            false,
            null
        ),
        emptyMap(),
        CalendarEventViewModel.CalendarEventRunningLate.ShownNotSent(shouldShowFirstTimeRunningLateDialog = false),
        EventStatus.NEXT_UP
    )
}
