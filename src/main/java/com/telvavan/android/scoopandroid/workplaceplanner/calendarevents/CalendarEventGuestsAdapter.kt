/*
 * Lists attendees as rows, binding each one through its view holder and diffing with
 * CalendarEventGuestsAdapterDiffUtil. Every row except the last shows a divider.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee

class CalendarEventGuestsAdapter :
    ListAdapter<Attendee, CalendarEventGuestsViewHolder>(CalendarEventGuestsAdapterDiffUtil()) {
    /**
     * True only for the final position: with 3 items, position 2 gives 3 <= 3.
     */
    private fun isLastItemOnScreen(position: Int): Boolean = itemCount <= (position + 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventGuestsViewHolder =
        CalendarEventGuestsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_calendar_event_guest, parent, false)
        )

    override fun onBindViewHolder(holder: CalendarEventGuestsViewHolder, position: Int) {
        getItem(position).also { holder.bind(it) }
        holder.divider.isVisible = !isLastItemOnScreen(position)
    }
}
