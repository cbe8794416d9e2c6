/*
 * Tells a RecyclerView adapter how to diff video conference rows: identity comes from the join
 * link, then full equality decides the content.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import androidx.recyclerview.widget.DiffUtil
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo

class VideoConferencingAdapterDiffUtil : DiffUtil.ItemCallback<VideoConferenceInfo>() {
    /**
     * Rows are matched by their join link.
     */
    override fun areItemsTheSame(oldItem: VideoConferenceInfo, newItem: VideoConferenceInfo): Boolean =
        oldItem.joinUrl == newItem.joinUrl

    /**
     * Rows with equal join links but any other differing field are rebound in place.
     */
    override fun areContentsTheSame(oldItem: VideoConferenceInfo, newItem: VideoConferenceInfo): Boolean =
        oldItem == newItem
}
