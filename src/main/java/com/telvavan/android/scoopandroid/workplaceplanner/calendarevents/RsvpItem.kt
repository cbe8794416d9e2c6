/*
 * Renders the RSVP controls of a calendar event as a lazy list item and reports the chosen status
 * through the stored callback.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scooputils.ResultOf

class RsvpItem(
    private val rsvpState: ResultOf<RSVPManager.RSVPUIStatus?, RSVPManager.RSVPUIStatus?>?,
    private val onRsvpChanged: (RSVPManager.RSVPUIStatus) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null state emits nothing; any other state is handed over together with the unchanged
        // callback.
        rsvpState?.let {
            RsvpForCalendarEvent(
                rsvpState = it,
                onRsvpChanged = onRsvpChanged
            )
        }
    }
}
