package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import com.google.gson.annotations.SerializedName

/**
 * A meeting as stored in shared preferences.
 * [startDateTime] is the starting date and time of the meeting, as a string, stored under the "calendarEventId" key.
 */
data class CalendarEventForSharedPrefs(
    @SerializedName("calendarEventId") val startDateTime: String,
    @SerializedName("externalId") val externalId: String,
    @SerializedName("wasNotificationShown") val wasNotificationShown: Boolean
)
