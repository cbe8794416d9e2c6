/*
 * Builds LoginViewModel with the injected AccountManager for ViewModelProvider. Any class not
 * assignable from LoginViewModel gets an IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.model.singletons.AccountManager

class LoginViewModelFactory(private val accountManager: AccountManager) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, but it holds because modelClass was checked against
        // LoginViewModel above.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return LoginViewModel(accountManager) as T
        } else {
            throw IllegalArgumentException("Unknown LoginViewModel class")
        }
    }
}
