/*
 * Draws the header above the attendees awaiting a response. It lays out an envelope icon tinted
 * gold_warning and a semi-bold count label in one row, then adds a 12dp gap and a divider. The
 * count is awaitingResponse.size at the time the composable runs, so the list given to the
 * constructor decides the number shown.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.compose.HorizontalDivider
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

import com.telvavan.android.scoopandroid.compose.gold_warning

internal class AwaitingResponseHeader(
    private val awaitingResponse: List<CalendarEventDomainModel.Attendee>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The row is padded at the start, top and end but not at the bottom; the Spacer below
        // supplies the space under it.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the count text.
            Icon(
                painter = painterResource(R.drawable.ic_envelope),
                contentDescription = null,
                tint = gold_warning
            )
            // The list size becomes the format argument of the string resource, so three waiting
            // attendees format the string with 3.
            Text(
                text = stringResource(
                    id = R.string.calendar_event_count_awaiting_response,
                    awaitingResponse.size
                ),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.padding(top = 12.dp))
        HorizontalDivider()
    }
}
