/*
 * Creates CheckInRequirementsViewModel instances for ViewModelProvider with the stored API and
 * account repository. That view model loads in its init block, so each instance made here starts a
 * request straight away.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.WorkplacePlanApi

class CheckInRequirementsViewModelFactory(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Classes that do not match throw IllegalArgumentException instead of returning a wrong
        // type through the unchecked cast.
        if (modelClass.isAssignableFrom(CheckInRequirementsViewModel::class.java)) {
            return CheckInRequirementsViewModel(
                workplacePlanApi,
                accountRepository,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown CheckInRequirementsViewModel class")
        }
    }
}
