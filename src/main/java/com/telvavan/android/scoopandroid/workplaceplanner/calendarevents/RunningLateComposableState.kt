/*
 * Send state for a composable: ready to send, loading, or failed with an error string. isLoading
 * is true only for the Loading object.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.calendarevents

sealed class RunningLateComposableState {
    val isLoading: Boolean
        get() = this is Loading

    object ReadyToSend : RunningLateComposableState()

    object Loading : RunningLateComposableState()

    data class Failed(val error: String) : RunningLateComposableState()
}
