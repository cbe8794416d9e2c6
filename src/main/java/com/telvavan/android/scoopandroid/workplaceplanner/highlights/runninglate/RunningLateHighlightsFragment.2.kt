package com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate

/**
 * Key under which the calendar event is stored and read; both sides must use this constant.
 */
const val CALENDAR_EVENT_KEY = "calendar_event"
