/*
 * Persists the chosen app theme as the enum's string value under one key in a private preferences
 * file, and reads it back as the enum.
 */
package com.telvavan.android.scoopandroid.settings

import android.content.Context

object AppearanceSharedPrefs {
    private const val APPEARANCE_SHARED_PREFS = "APPEARANCE_SHARED_PREFS"
    private const val APP_THEME = "APP_THEME"

    @JvmStatic
    fun getAppTheme(context: Context): ScoopAppThemeAppearance {
        val sharedPreferences = context.getSharedPreferences(
            APPEARANCE_SHARED_PREFS, Context.MODE_PRIVATE)

        // A missing key yields null, and that or any unknown string maps to SYSTEM, so the getter
        // never fails on stored data.
        return when(sharedPreferences.getString(APP_THEME, null)) {
            ScoopAppThemeAppearance.LIGHT.value -> ScoopAppThemeAppearance.LIGHT
            ScoopAppThemeAppearance.DARK.value -> ScoopAppThemeAppearance.DARK
            ScoopAppThemeAppearance.SYSTEM.value -> ScoopAppThemeAppearance.SYSTEM
            else -> ScoopAppThemeAppearance.SYSTEM
        }
    }

    fun updateAppTheme(context: Context, appearance: ScoopAppThemeAppearance) {
        val sharedPreferences = context.getSharedPreferences(
            APPEARANCE_SHARED_PREFS, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(APP_THEME, appearance.value)
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply()
    }

    enum class ScoopAppThemeAppearance(val value: String) {
        LIGHT("LIGHT"),
        DARK("DARK"),
        SYSTEM("SYSTEM")
    }
}
