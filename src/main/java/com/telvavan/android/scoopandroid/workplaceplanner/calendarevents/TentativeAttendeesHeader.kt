/*
 * Draws the header above the tentative attendees. It lays out a question-mark icon tinted with the
 * theme's outline color and a semi-bold count label in one row, then adds a 12dp gap and a
 * divider. The count is tentativeItems.size when the composable runs.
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

internal class TentativeAttendeesHeader(
    private val tentativeItems: List<CalendarEventDomainModel.Attendee>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Padding covers the start, top and end only; the Spacer after the row supplies the space
        // below it.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription the icon is treated as decorative, so only the label
            // is announced.
            Icon(
                painter = painterResource(R.drawable.ic_question_mark_grey_16),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
            // tentativeItems.size is passed as the format argument, so five tentative attendees
            // format the string with 5.
            Text(
                text = stringResource(
                    id = R.string.calendar_event_count_tentative,
                    tentativeItems.size
                ),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // This is a 12dp gap between the label row and the divider.
        Spacer(modifier = Modifier.padding(top = 12.dp))
        HorizontalDivider()
    }
}
