/*
 * Builds WorkLocationCheckInViewModel for ViewModelProvider and passes it the CheckInRepository
 * this factory was given. A request for any other class throws IllegalArgumentException. The
 * unchecked cast to T relies on the isAssignableFrom check that comes before it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.locationactuals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WorkLocationsViewModelFactory(

    val checkInRepository: CheckInRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(WorkLocationCheckInViewModel::class.java) -> {
                return WorkLocationCheckInViewModel(checkInRepository) as T
            }
            else -> throw IllegalArgumentException("Unknown WorkLocations class")
        }
    }
}
