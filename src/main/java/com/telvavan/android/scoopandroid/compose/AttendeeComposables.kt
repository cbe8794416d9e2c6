/*
 * Draws the guest section of a calendar event in Compose. The header counts every attendee of the
 * event, plus those who both accepted and work from the office. Each row takes a single Attendee
 * and shows a photo, a display name and a work-location emoji. A flag from the caller tells the
 * row whether to draw the trailing divider.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee.MeetingResponseRSVPStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

/**
 * Heads the event's guest list: the number of guests, and how many of those who accepted are in
 * the office (left out when none are).
 */
@Composable
fun AttendeeSectionHeader(eventAndAttendees: CalendarEventViewModel.CalendarEventWithGroupedAttendees) {
    val attendees = eventAndAttendees.calendarEvent.attendees
    // A guest counts only when both conditions hold, so an in-office guest who declined or has not
    // answered is left out; three guests in the office with two acceptances give 2.
    val inOfficeCount = attendees.count {
        it.indicationStatus == IndicationStatus.workingFromOffice &&
            it.meetingResponseStatusType == MeetingResponseRSVPStatus.ACCEPTED
    }
    Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(
            text = stringResource(
                id = R.string.calendar_event_attendees_guest_count,
                attendees.size.toString(),
                LocalContext.current.resources.getQuantityString(R.plurals.guests, attendees.size)
            ),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        if (inOfficeCount > 0) {
            Text(
                text = stringResource(
                    id = R.string.calendar_event_attendees_in_office,
                    inOfficeCount.toString()
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * One guest row: photo, name ("First L", the first name, or the e-mail address when the guest has
 * no account) and an emoji for where they work that day. Every row but the group's last is
 * followed by a divider.
 */
@Composable
fun AttendeeEntry(isLastEntry: Boolean, attendee: CalendarEventDomainModel.Attendee) {
    val account = attendee.account
    val name = when {
        account == null -> attendee.email
        // A last name made only of spaces counts as missing, so the row falls back to the first
        // name alone. Otherwise two_strings joins the first name with the first character of the
        // last name.
        account.lastName?.trim()?.isNotEmpty() == true ->
            stringResource(R.string.two_strings, account.firstName, account.lastName[0].toString())
        else -> account.firstName
    }
    // The when covers every IndicationStatus value plus null, so adding a status value stops
    // compilation until that value gets an emoji here.
    val statusEmoji = when (attendee.indicationStatus) {
        IndicationStatus.workingFromHome -> stringResource(R.string.house_emoji)
        IndicationStatus.workingFromOffice -> stringResource(R.string.office_emoji)
        IndicationStatus.outOfOffice -> stringResource(R.string.vacation_emoji)
        null -> stringResource(R.string.red_question_mark_emoji)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HybridWorkUserImageCircle(
            imageUrl = account?.profilePhoto?.baseUrl,
            firstName = account?.firstName ?: attendee.email,
            favorite = attendee.getRelationshipTypes()
                .contains(CalendarEventDomainModel.Attendee.Relationship.FAVORITES),
        )
        Text(
            text = name,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(text = statusEmoji, style = MaterialTheme.typography.bodyLarge)
    }
    // This is the package's own HorizontalDivider, not the Material one, so its thickness and
    // color come from that wrapper; the 16dp start inset lines it up with the row's padding.
    if (!isLastEntry) {
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    }
}
