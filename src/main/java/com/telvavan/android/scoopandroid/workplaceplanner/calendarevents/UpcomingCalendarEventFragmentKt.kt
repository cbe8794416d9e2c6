@file:JvmName("UpcomingCalendarEventFragmentKt")

package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

/**
 * newInstance writes the event under this key and onViewCreated reads it back. Both must use the
 * same key.
 */
const val CALENDAR_EVENT_KEY = "calendar_event"
