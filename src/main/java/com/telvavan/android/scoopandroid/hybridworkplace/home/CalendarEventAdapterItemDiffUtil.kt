/*
 * Tells DiffUtil how to match calendar list entries across updates: events by event id, and gaps
 * by equal start and end times. Matched pairs are then compared with equals to decide whether to
 * rebind.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.recyclerview.widget.DiffUtil

import com.telvavan.android.scoopandroid.hybridworkplace.common.CalendarEventAdapterItem

class CalendarEventAdapterItemDiffUtil : DiffUtil.ItemCallback<CalendarEventAdapterItem>() {

    override fun areItemsTheSame(
        oldItem: CalendarEventAdapterItem,
        newItem: CalendarEventAdapterItem
    ): Boolean {
        if (oldItem is CalendarEventAdapterItem.Event && newItem is CalendarEventAdapterItem.Event) {
            return oldItem.calendarEvent.eventId == newItem.calendarEvent.eventId
        }
        if (oldItem is CalendarEventAdapterItem.Gap && newItem is CalendarEventAdapterItem.Gap) {
            return oldItem.timeGap.startDateTime == newItem.timeGap.startDateTime &&
                    oldItem.timeGap.endDateTime == newItem.timeGap.endDateTime
        }
        // Any other pairing, such as an event against a gap, counts as a different item.
        return false
    }

    override fun areContentsTheSame(
        oldItem: CalendarEventAdapterItem,
        newItem: CalendarEventAdapterItem
    ): Boolean {
        return oldItem == newItem
    }
}
