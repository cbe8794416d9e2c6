package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments

/**
 * Argument keys. Whatever writes and reads these Bundle entries must use these same strings.
 */
const val KEY_CALENDAR_DATE =
    "LOCAL_CALENDAR_DATE"

const val KEY_DEFAULT_FILTER =
    "DEFAULT_FILTER"

const val KEY_DISPLAY_STATUS =
    "DISPLAY_STATUS"
