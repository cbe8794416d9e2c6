/*
 * Shows the event title in bold in the theme's onSurface color, limited to two lines with an
 * ellipsis on overflow. When calendarEvent.title is null, it falls back to the untitled_event
 * string resource.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.telvavan.android.scoopandroid.R

internal class RootViewTitle(
    private val selectedEvent: CalendarEventViewModel.CalendarEventWithGroupedAttendees,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = selectedEvent.calendarEvent.title ?: stringResource(R.string.untitled_event),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
