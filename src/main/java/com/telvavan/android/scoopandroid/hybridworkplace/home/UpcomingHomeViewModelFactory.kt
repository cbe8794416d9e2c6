/*
 * Builds UpcomingHomeViewModel for ViewModelProvider, passing in the planner repository, card
 * manager and account repository given to this factory. Asking for any class that
 * UpcomingHomeViewModel cannot be assigned to makes create throw instead of returning.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class UpcomingHomeViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val accountRepository: AccountRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of UpcomingHomeViewModel, such as ViewModel
        // itself, so those requests get this view model too.
        return if (modelClass.isAssignableFrom(UpcomingHomeViewModel::class.java)) {
            UpcomingHomeViewModel(
                workplacePlannerRepository,
                cardManager,
                accountRepository,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown UpcomingHomeViewModel class")
        }
    }
}
