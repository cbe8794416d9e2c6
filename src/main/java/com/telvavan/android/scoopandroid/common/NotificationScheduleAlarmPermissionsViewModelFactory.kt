/*
 * Creates NotificationScheduleAlarmPermissionsViewModel instances for a ViewModelProvider, handing
 * each one the stored AgreementRepository, whose agreement fetch starts as soon as the view model
 * is constructed.
 */
package com.telvavan.android.scoopandroid.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AgreementRepository

class NotificationScheduleAlarmPermissionsViewModelFactory(
    val agreementRepository: AgreementRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Supertypes such as ViewModel also pass this check, because the view model is assignable
        // to them.
        if (modelClass.isAssignableFrom(NotificationScheduleAlarmPermissionsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NotificationScheduleAlarmPermissionsViewModel(agreementRepository) as T
        }

        throw IllegalArgumentException(
            "Unknown NotificationScheduleAlarmPermissionsViewModel class"
        )
    }
}
