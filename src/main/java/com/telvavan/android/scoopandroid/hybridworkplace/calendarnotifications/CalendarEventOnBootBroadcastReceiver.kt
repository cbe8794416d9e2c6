package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventSharedPrefsUtil

/**
 * Once the device is booted, schedules the calendar sync
 * and the 7 AM morning alarm if calendar access is enabled.
 */
class CalendarEventOnBootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context counts as access disabled.
        val calendarAccessIsEnabled = context?.let(CalendarEventSharedPrefsUtil::getCalendarAccessState) == true

        if (intent?.action == Intent.ACTION_BOOT_COMPLETED && calendarAccessIsEnabled) {
            CalendarEventSyncHourlyWorker.scheduleWorker()

            // Reached only with a non-null context, because access reads as enabled only then.
            context?.let(MorningAlarmBroadcastReceiver.Companion::scheduleAlarmFor7AM)
        }
    }
}
