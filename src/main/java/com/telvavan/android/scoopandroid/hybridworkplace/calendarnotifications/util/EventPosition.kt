/*
 * Marks where an event falls among the day's meetings; each case carries the Android string
 * resource id for its label.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import com.telvavan.android.scoopandroid.R

/**
 * Each case defaults the id to its own string but accepts any other, and equality compares the
 * case as well as the id.
 */
sealed class EventPosition(open val stringResourceId: Int) {
    data class FirstEvent(override val stringResourceId: Int = R.string.first_meeting) :
        EventPosition(stringResourceId)

    data class LastEvent(override val stringResourceId: Int = R.string.last_meeting) :
        EventPosition(stringResourceId)

    data class OtherEvent(override val stringResourceId: Int = R.string.next_meeting) :
        EventPosition(stringResourceId)
}
