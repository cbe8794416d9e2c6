/*
 * Tells a RecyclerView list diff which calendar event rows are the same event and whether a row
 * needs rebinding.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

class AllCalendarEventsAdapterDiffUtil : DiffUtil.ItemCallback<CalendarEventDomainModel>() {

    /**
     * Rows are matched by event id.
     */
    override fun areItemsTheSame(
        oldItem: CalendarEventDomainModel,
        newItem: CalendarEventDomainModel
    ): Boolean = oldItem.eventId == newItem.eventId

    /**
     * Uses CalendarEventDomainModel's equals; a same-id row with any unequal field is rebound.
     */
    override fun areContentsTheSame(
        oldItem: CalendarEventDomainModel,
        newItem: CalendarEventDomainModel
    ): Boolean = oldItem == newItem
}
