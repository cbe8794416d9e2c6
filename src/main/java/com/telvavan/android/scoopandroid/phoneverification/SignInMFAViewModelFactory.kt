/*
 * Builds SignInMFAViewModel instances for a ViewModelProvider, passing each the AccountsApi and
 * AccountManager given to this factory, and throws for any other requested class.
 */
package com.telvavan.android.scoopandroid.phoneverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.scoopapi.AccountsApi

/**
 * Factory to pass in AccountsApi and AccountManager
 */
class SignInMFAViewModelFactory(val accountsApi: AccountsApi,
                                val accountManager: AccountManager) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when modelClass is a supertype such as ViewModel itself, since a
        // SignInMFAViewModel can be assigned to it.
        if (modelClass.isAssignableFrom(SignInMFAViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") return SignInMFAViewModel(accountsApi, accountManager) as T
        }
        throw IllegalArgumentException("Unknown SignInMFAViewModel class")
    }
}
