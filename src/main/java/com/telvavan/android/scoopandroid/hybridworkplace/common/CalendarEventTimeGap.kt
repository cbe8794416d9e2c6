package com.telvavan.android.scoopandroid.hybridworkplace.common

import com.telvavan.android.scooputils.DateUtils

/**
 * A representation of a gap between two events on a user's calendar
 *
 * @property startDateTime                    The string representation of the gap start time
 * @property endDateTime                      The string representation of the gap end time
 */
data class CalendarEventTimeGap(
    val startDateTime: String,
    val endDateTime: String
) {

    /** The duration of the gap */
    val duration: String
        get() = DateUtils.getDurationBetweenTwoDateTimes(startDateTime, endDateTime)
}
