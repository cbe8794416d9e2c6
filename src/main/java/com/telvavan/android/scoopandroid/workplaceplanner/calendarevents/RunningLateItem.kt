/*
 * Renders the running-late section of a calendar event as a lazy list item, using two string
 * callbacks: one to send the running-late notice and one to open the external app.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvavan.android.scooputils.ResultOf

class RunningLateItem(
    private val rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    private val runningLateState: CalendarEventViewModel.CalendarEventRunningLate?,
    private val onRunningLateSentClicked: (String) -> Unit,
    private val openInSlackClicked: (String) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The gap depends on the RSVP state, not the running-late state, so a non-null RSVP state
        // adds 16dp of space even when runningLateState is null.
        if (rsvpState != null) {
            Spacer(modifier = Modifier.padding(top = 16.dp))
        }

        // With a null running-late state nothing more is drawn, and the item holds at most the
        // spacer.
        runningLateState?.let {
            RunningLateForCalendarEvent(
                eventRunningLateState = it,
                onRunningLateSentClicked = onRunningLateSentClicked,
                openInSlackClicked = openInSlackClicked
            )
        }
    }
}
