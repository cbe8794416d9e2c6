/*
 * Binds one free-time gap between calendar events to a list row, showing its duration and a
 * start-to-end time range. Both ends are formatted with DateUtils.getTimeFromIsoDate using the
 * device's current default zone id. Each formatted time is lowercased before it fills the range
 * string.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.common.CalendarEventTimeGap
import com.telvavan.android.scooputils.DateUtils

import java.util.Locale

import org.threeten.bp.ZoneId

class CalendarEventTimeGapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val gapDuration: TextView = itemView.findViewById(R.id.textViewMeetingGapDuration)
    private val gapStartAndEndTime: TextView =
        itemView.findViewById(R.id.textViewMeetingGapTime)

    fun bind(timeGap: CalendarEventTimeGap) {
        gapDuration.text =
            itemView.resources.getString(R.string.meeting_gap_duration, timeGap.duration)
        gapStartAndEndTime.text = itemView.resources.getString(
            R.string.meeting_gap_time_range,
            DateUtils.getTimeFromIsoDate(
                timeGap.startDateTime,
                ZoneId.systemDefault().id
            ).lowercase(Locale.ROOT),
            DateUtils.getTimeFromIsoDate(
                timeGap.endDateTime,
                ZoneId.systemDefault().id
            ).lowercase(Locale.ROOT)
        )
    }
}
