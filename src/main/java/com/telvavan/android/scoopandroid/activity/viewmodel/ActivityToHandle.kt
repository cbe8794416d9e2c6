/*
 * Declares ten named constants, six activity kinds plus DEFAULT, CUSTOM, DEFAULT_TAB and NONE,
 * with no behavior.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

enum class ActivityToHandle {
    FULLSCREEN_ACTIVITY,
    INTRO_ACTIVITY,
    TRIP_ACTIVITY,
    SETTINGS_ACTIVITY,
    ACCOUNT_ACTIVITY,
    PROFILE_ACTIVITY,
    DEFAULT,
    CUSTOM,
    DEFAULT_TAB,
    NONE
}
