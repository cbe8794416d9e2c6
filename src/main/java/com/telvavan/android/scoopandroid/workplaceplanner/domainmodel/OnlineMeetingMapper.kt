/*
 * Converts an API online meeting into its domain counterpart and hands the video conference list
 * to VideoConferenceInfoMapper.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.domainmodel

import com.telvavan.scoopapi.api.workplaceplanner.calendar.CalendarEvent

internal object OnlineMeetingMapper :
    Mapper<CalendarEvent.OnlineMeeting?, CalendarEventDomainModel.OnlineMeeting?> {
    override fun map(
        input: CalendarEvent.OnlineMeeting?
    ): CalendarEventDomainModel.OnlineMeeting? {
        // A null meeting yields null, and a null videoConferenceInfo list stays null rather than
        // becoming empty.
        return input?.let {
            CalendarEventDomainModel.OnlineMeeting(
                videoConferenceInfo = input.videoConferenceInfo?.let {
                    VideoConferenceInfoMapper.map(it)
                }
            )
        }
    }
}
