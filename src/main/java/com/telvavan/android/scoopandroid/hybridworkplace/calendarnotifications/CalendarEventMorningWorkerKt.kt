package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

/**
 * Notification id for morning notifications.
 */
private const val NOTIFICATION_ID = 2040

/**
 * Seven o'clock, as an hour of the day in 24-hour format.
 */
private const val HOUR_SEVEN = 7

/**
 * Tag for the CalendarEventMorningWorker.
 */
const val MORNING_WORKER_TAG = "CalendarEventMorningWorker"
