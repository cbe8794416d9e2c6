/*
 * Provides CheckInViewModel instances to ViewModelProvider, passing in the three repositories this
 * factory receives through its constructor. No other ViewModel class is supported.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

@StabilityInferred(0)
class CheckInViewModelFactory(
    val covidStatusRepository: CovidStatusRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val workplacePlannerRepository: WorkplacePlannerRepository,
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when modelClass is CheckInViewModel or one of its supertypes, so a
     * request for ViewModel also gets a CheckInViewModel. Any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckInViewModel::class.java)) {
            // The cast to T is unchecked because of type erasure; the isAssignableFrom check above
            // is what makes it hold.
            @Suppress("UNCHECKED_CAST")
            return CheckInViewModel(
                covidStatusRepository,
                hybridWorkSettingsRepository,
                workplacePlannerRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown CheckInViewModel class")
    }
}
