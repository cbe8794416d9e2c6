/*
 * Stores, reads and clears one boolean flag in a private shared-preferences file: whether the
 * running-late message was sent. Each call reopens the file by name, so the functions share state
 * only through that stored key.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.highlights

import android.content.Context
import androidx.core.content.edit
import kotlin.jvm.JvmStatic

object UpcomingCalendarEventSharedPreferenceUtils {

    private const val HYBRID_WORK_SHARED_PREFS = "HYBRID_WORK_SHARED_PREFS"
    private const val HAS_USER_SENT_RUNNING_LATE_MESSAGE = "HAS_USER_SENT_RUNNING_LATE_MESSAGE"

    /**
     * Returns false when the key was never written or has been removed.
     */
    fun hasSentRunningLateMessage(context: Context): Boolean {
        return context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(HAS_USER_SENT_RUNNING_LATE_MESSAGE, false)
    }

    fun updateHasSentRunningLateMessage(context: Context, hasSentMessage: Boolean) {
        // The edit extension applies the change asynchronously by default, so the method returns
        // before the write reaches disk.
        context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit {
            putBoolean(HAS_USER_SENT_RUNNING_LATE_MESSAGE, hasSentMessage)
        }
    }

    /**
     * Removes the running-late message flag stored in the [HYBRID_WORK_SHARED_PREFS].
     */
    @JvmStatic
    fun removeHybridWorkSharedPrefsData(context: Context) {
        val sharedPrefs =
            context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        sharedPrefs.edit()?.run {
            remove(HAS_USER_SENT_RUNNING_LATE_MESSAGE)
            apply()
        }
    }
}
