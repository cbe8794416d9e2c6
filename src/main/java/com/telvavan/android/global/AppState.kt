package com.telvavan.android.global

/**
 * Where the app is in its life: no activity alive, an activity started, or all activities stopped.
 */
enum class AppState {
    NOT_RUNNING,
    ACTIVE,
    BACKGROUND
}
