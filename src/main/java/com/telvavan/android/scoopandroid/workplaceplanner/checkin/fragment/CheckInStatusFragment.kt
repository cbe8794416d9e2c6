package com.telvavan.android.scoopandroid.workplaceplanner.checkin.fragment

private const val KEY_CHECK_IN_BOTTOM_SHEET = "KEY_CHECK_IN_BOTTOM_SHEET"

/**
 * Key under which newInstance stores the day and onViewCreated reads it.
 */
const val KEY_WORK_CALENDAR_DAY = "WORK_CALENDAR_DAY"

const val ANALYTICS_SCREEN_SOURCE = "ANALYTICS_SCREEN_SOURCE"
