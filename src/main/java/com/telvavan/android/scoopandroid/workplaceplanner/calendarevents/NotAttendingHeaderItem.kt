/*
 * Renders the header for attendees who are not attending: an error-tinted close icon beside a bold
 * count label, then vertical spacing and a divider. Only the size of the list is read, and no
 * attendee entry is drawn here.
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

class NotAttendingHeaderItem(private val notAttendingItems: List<CalendarEventDomainModel.Attendee>) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The row has 16dp padding at the start and end and 24dp on top but none at the bottom,
        // because the spacer below supplies the lower gap.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The error color tint sets this icon apart from the untinted close icon that
            // CalendarEventLoadingCloseButton draws from the same drawable.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_high_emphasis),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error
            )
            // The list size fills the string's format argument, so a list of three attendees
            // passes 3 into the label.
            Text(
                text = stringResource(
                    R.string.calendar_event_count_not_attending,
                    notAttendingItems.size
                ),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // A spacer with only top padding adds 12dp of vertical space between the row and the
        // divider.
        Spacer(modifier = Modifier.padding(top = 12.dp))
        // A divider line ends the header below that 12dp gap.
        HorizontalDivider()
    }
}
