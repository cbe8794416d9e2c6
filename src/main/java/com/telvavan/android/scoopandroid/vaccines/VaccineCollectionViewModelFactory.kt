/*
 * Builds a VaccineCollectionViewModel from the held CovidStatusRepository when ViewModelProvider
 * asks for that class, and throws IllegalArgumentException for any other requested class.
 */
package com.telvavan.android.scoopandroid.vaccines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository

/**
 * Factory for [VaccineCollectionViewModel], provides the [CovidStatusRepository] to the view model.
 */
class VaccineCollectionViewModelFactory(
    val covidStatusRepository: CovidStatusRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype such as ViewModel itself, and the
        // returned instance is a subtype of that, which is why the unchecked cast to T is
        // suppressed.
        if (modelClass.isAssignableFrom(VaccineCollectionViewModel::class.java)) {
            return VaccineCollectionViewModel(
                covidStatusRepository = covidStatusRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown VaccineCollectionViewModel class")
    }
}
