/*
 * Builds AddBuildingViewModel instances from the three repositories it holds, so a
 * ViewModelProvider can create that view model with its dependencies.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class AddBuildingViewModelFactory(
        val buildingsRepository: BuildingsRepository,
        val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
        val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when {
                // isAssignableFrom accepts AddBuildingViewModel or any supertype of it, such as
                // ViewModel itself; any other requested class throws IllegalArgumentException.
                modelClass.isAssignableFrom(AddBuildingViewModel::class.java) -> {
                    // The cast is unchecked because T is erased at runtime; the condition above
                    // ensures the instance fits modelClass.
                    @Suppress("UNCHECKED_CAST")
                    AddBuildingViewModel(buildingsRepository, hybridWorkSettingsRepository, workplacePlannerRepository) as T
                }
                else -> throw IllegalArgumentException("Unknown AddBuildingViewModel class")
            }
}
