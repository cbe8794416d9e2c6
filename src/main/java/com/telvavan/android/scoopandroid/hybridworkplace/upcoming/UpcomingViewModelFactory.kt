/*
 * Builds UpcomingViewModel with its three dependencies for a ViewModelProvider. Any other
 * requested class throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class UpcomingViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val accountRepository: AccountRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts UpcomingViewModel or any of its supertypes, such as ViewModel
        // itself. The unchecked cast to T therefore holds for every class that passes this check.
        return if (modelClass.isAssignableFrom(UpcomingViewModel::class.java)) {
            UpcomingViewModel(workplacePlannerRepository, cardManager, accountRepository) as T
        } else {
            throw IllegalArgumentException("Unknown UpcomingHomeViewModel class")
        }
    }
}
