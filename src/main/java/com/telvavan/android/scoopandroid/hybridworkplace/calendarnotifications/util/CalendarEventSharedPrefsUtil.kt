package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util

import android.content.Context

import com.google.gson.Gson
import com.telvavan.android.scooputils.ScoopLog

/**
 * Object used to help interact with state data stored in shared pref keys. Creates a convenience
 * layer on top of the string-based key parameters typically used in shared pref interactions
 */
object CalendarEventSharedPrefsUtil {
    /**
     * Every key below lives in this one file. removeAllData removes them by name, so a new key
     * must be added there too.
     */
    private const val HYBRID_WORK_SHARED_PREFS = "HYBRID_WORK_SHARED_PREFS"

    /**
     * Let us know when the morning worker for calendar event notifications was scheduled
     */
    private const val MORNING_WORKER_SCHEDULED_TIME =
        "MORNING_WORKER_SCHEDULED_TIME"

    /**
     * Let us know when the morning worker for calendar event notifications was run
     */
    private const val MORNING_WORKER_RUN_TIME =
        "MORNING_WORKER_RUN_TIME"

    /**
     * Let us know if the user has granted or denied access to the calendar
     */
    private const val CALENDAR_ACCESS_GRANTED =
        "CALENDAR_ACCESS_GRANTED"

    /**
     * Let us know what time the calendar event notifications were last scheduled to run at
     */
    private const val CALENDAR_EVENT_NOTIFICATION_SCHEDULED_TIME =
        "CALENDAR_EVENT_NOTIFICATION_SCHEDULED_TIME"

    /**
     * Let us know the array of Calendar events for the day that we are also showing meeting
     * notifications for.
     */
    private const val CALENDAR_EVENT_NOTIFICATION_MEETINGS =
        "CALENDAR_EVENT_NOTIFICATION_MEETINGS"

    /**
     * Let us know when the morning worker for calendar event notifications was scheduled
     */
    fun getMorningWorkerScheduledTime(context: Context): String? {
        // Times are stored as plain strings with no parsing here, so their format is set by the
        // callers.
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        return sharedPref?.getString(
            MORNING_WORKER_SCHEDULED_TIME, null
        )
    }

    /**
     * About when the morning worker for calendar event notifications was run
     */
    fun getMorningWorkerRunTime(context: Context): String? {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        return sharedPref?.getString(
            MORNING_WORKER_RUN_TIME, null
        )
    }

    /**
     * Saves when the morning worker for calendar event notifications was scheduled
     */
    fun updateMorningWorkerScheduledTime(context: Context, time: String) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(
                MORNING_WORKER_SCHEDULED_TIME,
                time
            )
            // apply() writes to disk in the background; reads in this process see the new value at
            // once.
            apply()
        }
    }

    /**
     * Saves when the morning worker for calendar event notifications was run
     */
    fun updateMorningWorkerRunTime(context: Context, time: String) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(
                MORNING_WORKER_RUN_TIME,
                time
            )
            apply()
        }
    }

    /**
     * Let us know if the user has allowed us access to their calendar. Defaults to false.
     */
    fun getCalendarAccessState(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        // Returns false both when the user denied access and when the choice was never recorded.
        return sharedPref?.getBoolean(CALENDAR_ACCESS_GRANTED, false) ?: false
    }

    /**
     * Updates the state of the user's choice for allowing us access to their calendar
     */
    fun updateCalendarAccessState(context: Context, isGranted: Boolean) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(CALENDAR_ACCESS_GRANTED, isGranted)
            apply()
        }
    }

    /**
     * Let us know what time the calendar event notifications were last scheduled to run at
     */
    fun getCalendarEventNotificationScheduledTime(context: Context): String? {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        return sharedPref?.getString(
            CALENDAR_EVENT_NOTIFICATION_SCHEDULED_TIME, null
        )
    }

    /**
     * Updates the time the calendar event notifications were last scheduled to run at
     */
    fun updateCalendarEventNotificationScheduledTime(context: Context, time: String) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(
                CALENDAR_EVENT_NOTIFICATION_SCHEDULED_TIME,
                time
            )
            apply()
        }
    }

    /**
     * Returns the array of Calendar events for the day that we are also showing meeting
     * notifications for
     */
    internal fun getCalendarEventNotificationMeetings(context: Context): List<CalendarEventForSharedPrefs>? {
        try {
            val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            // A missing key returns null, the same result as a parse failure.
            sharedPref?.getString(
                CALENDAR_EVENT_NOTIFICATION_MEETINGS, null
            )?.let { meetings ->
                return Gson().fromJson(
                    meetings,
                    CalendarEventNotificationShownAnalyticsUtil.type
                ) as List<CalendarEventForSharedPrefs>?
            }
        } catch (e: Exception) {
            // Any read or parse error is logged and treated as no stored meetings instead of being
            // thrown to the caller.
            ScoopLog.logError("Error getting calendar events from shared prefs", e)
        }
        return null
    }

    /**
     * Saves the array of Calendar events for the day that we are also showing meeting
     * notifications for.
     */
    internal fun updateCalendarEventNotificationMeetings(context: Context, meetingsArray: List<CalendarEventForSharedPrefs>) {
        try {
            val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString(
                    CALENDAR_EVENT_NOTIFICATION_MEETINGS,
                    Gson().toJson(meetingsArray)
                )
                apply()
            }
        } catch (e: Exception) {
            // If serialization throws, nothing is written and the previously stored list stays in
            // place.
            ScoopLog.logError("Error saving calendar events to shared prefs", e)
        }
    }

    /**
     * Removes stored calendar data
     */
    fun removeCalendarEventNotificationMeetings(context: Context) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            // Only the meetings list is cleared; worker times and the access flag are kept.
            this?.remove(CALENDAR_EVENT_NOTIFICATION_MEETINGS)
            this?.apply()
        }
    }

    /**
     * Removes all stored state data
     */
    @JvmStatic
    fun removeAllData(context: Context) {
        val sharedPref = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        // All removals go into one editor and are committed by a single apply, so they land
        // together.
        with(sharedPref.edit()) {
            this?.remove(MORNING_WORKER_SCHEDULED_TIME)
            this?.remove(MORNING_WORKER_RUN_TIME)
            this?.remove(CALENDAR_ACCESS_GRANTED)
            this?.remove(CALENDAR_EVENT_NOTIFICATION_SCHEDULED_TIME)
            this?.remove(CALENDAR_EVENT_NOTIFICATION_MEETINGS)
            this?.apply()
        }
    }
}
