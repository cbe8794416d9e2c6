/*
 * Feeds the video conference entries of an online meeting into a RecyclerView. As a ListAdapter,
 * it takes lists through submitList and works out changes with VideoConferencingAdapterDiffUtil.
 * Each row is inflated from the item layout and bound with its entry and the click callback given
 * to the constructor.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

class VideoConferencingAdapter(private val onItemClickListener: (item: CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo) -> Unit) : ListAdapter<CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo, VideoConferencingInfoViewHolder>(
    VideoConferencingAdapterDiffUtil()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoConferencingInfoViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's params resolve against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_video_conferencing_info, parent, false)
        return VideoConferencingInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoConferencingInfoViewHolder, position: Int) {
        // getItem reads from the currently submitted list, and the same callback instance goes to
        // every holder.
        getItem(position).let { videoConferenceInfo ->
            holder.bind(videoConferenceInfo, onItemClickListener)
        }
    }
}
