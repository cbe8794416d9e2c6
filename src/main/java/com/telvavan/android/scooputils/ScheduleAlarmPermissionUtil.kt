package com.telvavan.android.scooputils

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.core.content.edit

/**
 * Helper class for checking for SCHEDULE_EXACT_ALARM permission on Android S+ devices.
 */
object ScheduleAlarmPermissionUtil {
    private const val PERMISSION_SHARED_PREFS = "permission_shared_prefs"
    private const val SCHEDULE_ALARM_DIALOG_DISMISSED_KEY = "SCHEDULE_ALARM_DIALOG_DISMISSED_KEY"

    /**
     * Checks if the user has granted the SCHEDULE_EXACT_ALARM permission. Note that
     * this permission is checked on Android S+ devices and isn't necessary on earlier OS versions.
     *
     * @param alarmManager AlarmManager instance for checking permissions on Android S+
     * @return true if user is on pre-Android S or permission was granted, and false if permission was not granted
     */
    fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean {
        // AlarmManager.canScheduleExactAlarms only exists from API 31, so the version check must
        // stay ahead of the call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // on Android S+, checks if the SCHEDULE_EXACT_ALARM permission has been granted
            alarmManager.canScheduleExactAlarms()
        } else {
            // earlier versions of Android don't require this permission, so any of these operations would be allowed
            true
        }
    }

    /**
     * Checks if the user has dismissed our dialog explaining the usage of SCHEDULE_EXACT_ALARM.
     */
    fun getHasScheduleAlarmPermissionDialogBeenDismissed(context: Context): Boolean {
        // Reads false when the key was never written or was removed, so after a fresh install or a
        // clear the dialog counts as not dismissed.
        return context.getSharedPreferences(PERMISSION_SHARED_PREFS, Context.MODE_PRIVATE).getBoolean(SCHEDULE_ALARM_DIALOG_DISMISSED_KEY, false)
    }

    /**
     * Updates whether we have dismissed the dialog explaining the usage of SCHEDULE_EXACT_ALARM.
     */
    fun updateHasScheduleAlarmPermissionDialogBeenDismissed(context: Context, hasBeenDismissed: Boolean) {
        // The core-ktx edit block applies the change asynchronously, but later reads in this
        // process see the new value at once.
        context.getSharedPreferences(PERMISSION_SHARED_PREFS, Context.MODE_PRIVATE).edit {
            putBoolean(SCHEDULE_ALARM_DIALOG_DISMISSED_KEY, hasBeenDismissed)
        }
    }

    /**
     * Clears out shared prefs that track whether the user has seen the schedule alarm permissions prompt.
     */
    @JvmStatic
    fun removeAllSharedPrefs(context: Context) {
        // Removes only the dismissal key, so the next read falls back to the false default.
        context.getSharedPreferences(PERMISSION_SHARED_PREFS, Context.MODE_PRIVATE).edit()?.let { editor ->
            editor.remove(SCHEDULE_ALARM_DIALOG_DISMISSED_KEY)
            editor.apply()
        }
    }
}
