package com.telvavan.android.scoopandroid.workplaceplanner.highlights

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.hybridworkplace.home.HighlightsCard

class CalendarEventDomainModelDiffCallback : DiffUtil.ItemCallback<HighlightsCard>() {
    /**
     * A card is the same item when it shows the same kind of highlight for the same event.
     */
    override fun areItemsTheSame(oldItem: HighlightsCard, newItem: HighlightsCard): Boolean =
        oldItem.highlightsType == newItem.highlightsType &&
            oldItem.calendarEvent.eventId == newItem.calendarEvent.eventId

    override fun areContentsTheSame(oldItem: HighlightsCard, newItem: HighlightsCard): Boolean =
        oldItem == newItem
}
