/*
 * Supplies EmployeeFilterViewModel to the ViewModel provider, passing the repositories held as
 * constructor properties. The fragment's navGraphViewModels scope uses this factory, so a single
 * instance built here can be shared within that nav graph. It creates no other type.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository

/**
 * To instantiate a [EmployeeFilterViewModel],
 * with the requisite [BuildingsRepository],
 * [HybridWorkSettingsRepository],
 * [HybridWorkRelationshipRepository],
 * [TeamRepository]
 * as well as [AccountRepository].
 */
class EmployeeFilterViewModelFactory(
    val buildingRepository: BuildingsRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository,
    val teamRepository: TeamRepository,
    val accountRepository: AccountRepository
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // The check passes for EmployeeFilterViewModel or any supertype of it, and the unchecked
        // cast then returns the new instance as T.
        if (modelClass.isAssignableFrom(EmployeeFilterViewModel::class.java)) {
            // The arguments are named, so buildingRepository is passed as checkInRepository and
            // the hybrid work relationship repository as relationshipRepository.
            @Suppress("UNCHECKED_CAST")
            return EmployeeFilterViewModel(
                checkInRepository = buildingRepository,
                hybridWorkSettingsRepository = hybridWorkSettingsRepository,
                relationshipRepository = hybridWorkRelationshipRepository,
                accountRepository = accountRepository,
                teamRepository = teamRepository
            ) as T
        }
        // Requests for any other view model class fail here.
        throw IllegalArgumentException("Unknown EmployeeFilterViewModel class")
    }
}
