/*
 * Shows a day's calendar in a RecyclerView as a mix of event rows and time-gap rows.
 * getItemViewType maps each item's subclass to a type id, onCreateViewHolder inflates the layout
 * for that id, and onBindViewHolder casts the holder back and fills it, so all three must agree.
 * Event-row clicks go to the constructor callback.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.common.CalendarEventAdapterItem
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

/**
 * The two ids only need to differ from each other, since onCreateViewHolder dispatches on them.
 */
private const val TYPE_EVENT = 0

private const val TYPE_GAP = 1

/**
 * ListAdapter compares each submitted list with the previous one using the given DiffUtil callback
 * and updates only the rows that changed.
 */
class TodayCalendarEventsAdapter(
    val onEventClicked: (CalendarEventDomainModel) -> Unit
) : ListAdapter<CalendarEventAdapterItem, RecyclerView.ViewHolder>(
    CalendarEventAdapterItemDiffUtil()
) {
    override fun getItemViewType(position: Int): Int {
        // A new item subclass needs a new type id here and matching branches in both methods
        // below.
        return when (getItem(position)) {
            is CalendarEventAdapterItem.Event -> TYPE_EVENT
            is CalendarEventAdapterItem.Gap -> TYPE_GAP
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the holder having been created for this position's view type; a
        // mismatch throws ClassCastException.
        when (val adapterItem = getItem(position)) {
            is CalendarEventAdapterItem.Event -> {
                (holder as TodayCalendarEventsViewHolder).bind(
                    calendarEvent = adapterItem.calendarEvent,
                    eventStatus = adapterItem.eventStatus,
                    onEventClicked = onEventClicked
                )
            }
            is CalendarEventAdapterItem.Gap -> {
                (holder as CalendarEventTimeGapViewHolder).bind(
                    timeGap = adapterItem.timeGap
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EVENT -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.list_item_today_calendar_event, parent, false)
                TodayCalendarEventsViewHolder(view)
            }
            TYPE_GAP -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.list_item_time_gap_calendar_event, parent, false)
                CalendarEventTimeGapViewHolder(view)
            }
            else -> {
                // Reached only for an id that getItemViewType never returns.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }
}
