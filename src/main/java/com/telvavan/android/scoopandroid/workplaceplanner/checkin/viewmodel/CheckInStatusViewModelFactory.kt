/*
 * Builds CheckInStatusViewModel instances for a ViewModelProvider and hands each one the same four
 * repositories held by this factory. A request for any other class is rejected with an exception.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.CheckInRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class CheckInStatusViewModelFactory(
    val checkInRepository: CheckInRepository,
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val agreementRepository: AgreementRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because the check below confirms that T is
     * CheckInStatusViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CheckInStatusViewModel::class.java)) {
            return CheckInStatusViewModel(
                checkInRepository,
                workplacePlannerRepository,
                agreementRepository,
                hybridWorkSettingsRepository
            ) as T
        }
        // Reached for any requested class that cannot hold a CheckInStatusViewModel.
        throw IllegalArgumentException("Unknown CheckInStatusViewModel class")
    }
}
