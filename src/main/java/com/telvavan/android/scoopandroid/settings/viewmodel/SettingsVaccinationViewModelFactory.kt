/*
 * Creates SettingsVaccinationViewModel with the given repository when ViewModelProvider asks for
 * it. A request for any other class throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository

class SettingsVaccinationViewModelFactory(
    val covidStatusRepository: CovidStatusRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches when the requested class is SettingsVaccinationViewModel or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(SettingsVaccinationViewModel::class.java)) {
            return SettingsVaccinationViewModel(
                covidStatusRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown SettingsVaccinationViewModel class")
    }
}
