/*
 * Builds WorkRoutineDayViewModel instances for a ViewModelProvider, handing each the repository
 * held by the factory and rejecting any other class with IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.routine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository

/** Factory class for the [WorkRoutineDayViewModel]. */
class WorkRoutineDayViewModelFactory(val hybridWorkSettingsRepository: HybridWorkSettingsRepository): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalArgumentException::class)
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype such as ViewModel, so the unchecked
        // cast below holds.
        if (modelClass.isAssignableFrom(WorkRoutineDayViewModel::class.java)) {
            return WorkRoutineDayViewModel(hybridWorkSettingsRepository) as T
        }
        throw IllegalArgumentException("Unknown WorkRoutineDayViewModel class")
    }
}
