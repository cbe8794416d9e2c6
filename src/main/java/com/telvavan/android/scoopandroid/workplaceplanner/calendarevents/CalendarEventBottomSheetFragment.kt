package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * Each key's string value equals its constant name.
 */
const val KEY_CALENDAR_EVENT_ID = "KEY_CALENDAR_EVENT_ID"
const val KEY_CALENDAR_EVENT_START_DATE = "KEY_CALENDAR_EVENT_START_DATE"
