/*
 * Builds RegistrationViewModel around the given RegistrationManager, so the view model shares that
 * manager's policy cache. A request for any class that RegistrationViewModel cannot be assigned to
 * throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.registration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager

class RegistrationViewModelFactory(
    private val registrationManager: RegistrationManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {
            throw IllegalArgumentException("Unknown RegistrationViewModel class")
        }

        return RegistrationViewModel(registrationManager) as T
    }
}
