/*
 * Binds one video-conference entry into a list row. The button label is built from the provider
 * name through a string resource, and the text view shows the join URL. Tapping the button passes
 * that same entry back to the caller's callback.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel

class VideoConferencingInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val btnJoinMeeting: MaterialButton = itemView.findViewById(R.id.btnJoinMeeting)
    private val txtMeetingLinkInfo: TextView = itemView.findViewById(R.id.txtLinkInfo)

    fun bind(
        videoConferencingInfo: CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo,
        onItemClickListener: ((videoConferencingInfo: CalendarEventDomainModel.OnlineMeeting.VideoConferenceInfo) -> Unit),
    ) {
        btnJoinMeeting.text =
            itemView.resources.getString(R.string.join_x, videoConferencingInfo.providerName)
        txtMeetingLinkInfo.text = videoConferencingInfo.joinUrl

        // The listener is set again on every bind, so a recycled row reports the entry it shows
        // now and not one bound earlier.
        btnJoinMeeting.setOnClickListener {
            onItemClickListener(videoConferencingInfo)
        }
    }
}
