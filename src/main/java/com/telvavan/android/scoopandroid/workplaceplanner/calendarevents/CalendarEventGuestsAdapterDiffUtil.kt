/*
 * Attendees are the same item when their account IDs match, and unchanged when they are equal by
 * ==.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.Attendee

class CalendarEventGuestsAdapterDiffUtil : DiffUtil.ItemCallback<Attendee>() {
    override fun areContentsTheSame(oldItem: Attendee, newItem: Attendee): Boolean {
        return oldItem == newItem
    }

    /**
     * When both accounts are null, both IDs are null, so the two attendees count as the same item.
     */
    override fun areItemsTheSame(oldItem: Attendee, newItem: Attendee): Boolean =
        oldItem.account?.accountId == newItem.account?.accountId
}
