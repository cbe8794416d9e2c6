package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository

/**
 * Factory used when instantiating a [AccountViewModel]. This allows us to seed the [AccountViewModel] with
 * its dependencies.
 */
class AccountViewModelViewModelFactory(val accountRepository: AccountRepository)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a requested supertype of AccountViewModel. The cast to T
        // is unchecked, and any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(AccountViewModel::class.java)) {
            return AccountViewModel(accountRepository) as T
        }

        throw IllegalArgumentException("Unknown IntroViewModel class")
    }
}
