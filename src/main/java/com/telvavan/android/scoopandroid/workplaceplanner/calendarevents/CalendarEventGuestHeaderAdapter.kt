/*
 * Supplies exactly one header row for a section of the guest list; the fragment's ConcatAdapter
 * places several of these between guest lists. Binding picks a view by the GuestHeaderType
 * subclass it was given. It shows the title view, or the subtitle view with a leading icon, and
 * hides the other one.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvavan.android.scoopandroid.R

class CalendarEventGuestHeaderAdapter(private val guestHeader: GuestHeaderType) :
    RecyclerView.Adapter<CalendarEventGuestHeaderAdapter.ViewHolder>() {
    /**
     * One row, whatever the header type.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_calendar_event_guest_header, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = guestHeader.run {
        when (this) {
            is GuestHeaderType.SubtitleStatusCount -> {
                holder.subtitleGuestCount.apply {
                    text = sectionTitle
                    // The icon goes on the left side of the subtitle, and the other three sides
                    // are cleared.
                    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
                }
                holder.titleGuestCount.isVisible = false
                holder.subtitleGuestCount.isVisible = true
            }
            is GuestHeaderType.TitleGuestCount -> {
                holder.titleGuestCount.apply {
                    text = sectionTitle
                    isVisible = true
                }
                holder.subtitleGuestCount.isVisible = false
            }
        }
    }

    /**
     * Both subclasses pass their title up as sectionTitle, which is the field onBindViewHolder
     * reads.
     */
    sealed class GuestHeaderType(val sectionTitle: String) {
        data class TitleGuestCount(val title: String) : GuestHeaderType(title)
        data class SubtitleStatusCount(
            val title: String,
            @DrawableRes val drawableRes: Int
        ) : GuestHeaderType(title)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleGuestCount: TextView = itemView.findViewById(R.id.titleGuestCount)
        val subtitleGuestCount: TextView = itemView.findViewById(R.id.subtitleGuestCount)
    }
}
