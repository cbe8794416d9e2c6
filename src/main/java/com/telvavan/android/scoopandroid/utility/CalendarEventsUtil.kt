package com.telvavan.android.scoopandroid.utility

private const val MAX_PERCENT_COMPLETE = 100
/**
 * These constants count minutes, so 10 is ten minutes and 30 is half an hour.
 */
private const val TEN_MINUTES = 10
private const val MINUTES_IN_HALF_HOUR = 30
