/*
 * Lets ViewModelProvider build SingleClickCheckInViewModel with the repository passed to its
 * constructor.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

@StabilityInferred(parameters = 0)
class SingleClickCheckInViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts SingleClickCheckInViewModel or any supertype, such as
        // ViewModel, which is why the unchecked cast to T holds. Any other requested class throws.
        if (!modelClass.isAssignableFrom(SingleClickCheckInViewModel::class.java)) {
            throw IllegalArgumentException("Unknown SingleClickCheckInViewModel class")
        }
        @Suppress("UNCHECKED_CAST")
        return SingleClickCheckInViewModel(workplacePlannerRepository) as T
    }
}
