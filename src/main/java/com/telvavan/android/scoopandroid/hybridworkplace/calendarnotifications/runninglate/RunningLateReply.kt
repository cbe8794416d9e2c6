package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.runninglate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents an enum of potential replies a user who is running late to their meeting can send
 */
@Parcelize
enum class RunningLateReply : Parcelable {
    /**
     * Ordinals feed request codes, so reordering the entries shifts them.
     */
    TWO_MINUTES,
    FIVE_MINUTES,
    START_WITHOUT_ME,
}
