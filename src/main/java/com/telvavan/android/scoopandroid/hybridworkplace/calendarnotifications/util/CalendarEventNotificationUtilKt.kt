package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

/**
 * Number of seconds in one minute, for converting second counts to minutes.
 */
private const val SECONDS_IN_A_MINUTE = 60
