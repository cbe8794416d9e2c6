/*
 * Renders the meeting channel section of a calendar event as a lazy list item and forwards each
 * click type to the stored listener.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvavan.android.scooputils.ResultOf

class ChannelItem(
    private val meetingChannelState: ResultOf<MeetingChannelManager.MeetingChannelData?,
            Throwable>?,
    private val onMeetingChannelClickedListener: (MeetingChannelClickType) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null state emits nothing, so the item takes no space; any non-null state is passed on
        // whatever result it holds.
        meetingChannelState?.let {
            ChannelForCalendarEvent(
                meetingChannelState = it,
                clickListener = onMeetingChannelClickedListener
            )
        }
    }
}
