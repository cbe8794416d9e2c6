/*
 * Stores one flag, whether the user has seen the timezone prompt, in a private shared-preferences
 * file. A missing key reads as false, so removing it makes hasSeenTimezonePrompt report false
 * again. Writes use apply, which saves to disk in the background.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.integrations

import android.content.Context

import kotlin.jvm.JvmStatic

object IntegrationsSharedPreferenceUtils {
    private const val HYBRID_WORK_SHARED_PREFS = "HYBRID_WORK_SHARED_PREFS"
    private const val HAS_USER_SEEN_TIMEZONE_PROMPT = "HAS_USER_SEEN_TIMEZONE_PROMPT"

    @JvmStatic
    fun removeHybridWorkSharedPrefsData(context: Context) {
        val editor = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit()
        if (editor != null) {
            editor.remove(HAS_USER_SEEN_TIMEZONE_PROMPT)
            editor.apply()
        }
    }

    fun hasSeenTimezonePrompt(context: Context) =
        context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(HAS_USER_SEEN_TIMEZONE_PROMPT, false)

    fun updateHasSeenTimezonePrompt(context: Context, hasSeenTimezonePrompt: Boolean) {
        val editor = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit()
        editor.putBoolean(HAS_USER_SEEN_TIMEZONE_PROMPT, hasSeenTimezonePrompt)
        editor.apply()
    }
}
