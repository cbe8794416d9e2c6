/*
 * Creates AttendanceGuidelinesViewModel from the injected repository and analytics, plus the
 * SavedStateHandle that AbstractSavedStateViewModelFactory restores from the owner's registry.
 * With null default arguments, a fresh handle starts empty. The isAssignableFrom check accepts the
 * view model's own class or any supertype of it. Any other requested class throws
 * IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics

class AttendanceGuidelinesViewModelFactory(
    owner: SavedStateRegistryOwner,
    val attendanceGuidelinesRepository: AttendanceGuidelinesRepository,
    val scoopAnalytics: ScoopAnalytics,
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        if (modelClass.isAssignableFrom(AttendanceGuidelinesViewModel::class.java)) {
            AttendanceGuidelinesViewModel(
                attendanceGuidelinesRepository,
                scoopAnalytics,
                handle
            ) as T
        } else {
            throw IllegalArgumentException("Unknown AttendanceGuidelinesViewModel class")
        }
}
