package com.telvavan.android.scoopandroid.utility

import com.telvavan.android.scooputils.DateUtils

import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * Gets the analytics source string for a health and safety source to be sent to server
 */
fun getAnalyticsSourceStringFromHealthAndSafetySource(healthAndSafetySource: HealthAndSafetySource) =
    when (healthAndSafetySource) {
        // These strings are sent to the server. The when is exhaustive, so a new enum value won't
        // compile until mapped here.
        HealthAndSafetySource.SCHEDULING_CLASSIC -> "matcher"
        HealthAndSafetySource.SCHEDULING_SHIFT -> "shiftworking"
        HealthAndSafetySource.SHORTLIST_CLAIM -> "shortlist_pickup"
    }

/**
 * Takes an [Instant] and returns a string that is [DateTimeFormatter.ISO_DATE] in local time
 */
fun getLocalCalendarDateStringFromInstant(instant: Instant): String {
    // The date is taken in the phone's time zone, so 23:30 UTC formats as the next day at UTC+2.
    // The pattern keeps the offset off the string.
    return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
        .withZone(DateUtils.getPhoneTimeZone())
        .format(instant)
}

/** Extension form of [getLocalCalendarDateStringFromInstant]. */
@JvmName("getLocalCalendarDateStringOf")
fun Instant.getLocalCalendarDateStringFromInstant(): String = getLocalCalendarDateStringFromInstant(this)
