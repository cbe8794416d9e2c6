/*
 * Supplies ViewModelProvider with WorkPassViewModel instances built around the given account
 * repository.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.repositories.AccountRepository

/** Factory for [WorkPassViewModel] instances. */
class WorkPassViewModelFactory(
    val accountRepository: AccountRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and any other class
        // throws below.
        if (modelClass.isAssignableFrom(WorkPassViewModel::class.java)) {
            // The cast cannot be checked because T is erased at runtime.
            @Suppress("UNCHECKED_CAST")
            return WorkPassViewModel(
                accountRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown WorkPassViewModel class")
    }
}
