/*
 * Builds the IntentHandlerViewModel for ViewModelProvider and hands it the three dependencies this
 * factory holds.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository

class IntentHandlerViewModelFactory(
    val accountManager: AccountManager,
    val agreementsRepository: AgreementRepository,
    val accountRepository: AccountRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes any requested class that IntentHandlerViewModel can be assigned to, such as
        // ViewModel itself, so the unchecked cast below cannot fail; any other class throws.
        if (!modelClass.isAssignableFrom(IntentHandlerViewModel::class.java)) {
            throw IllegalArgumentException("Unknown IntentHandlerViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return IntentHandlerViewModel(accountManager, agreementsRepository, accountRepository) as T
    }
}
