/*
 * Builds HybridWorkDigestViewModel instances for ViewModelProvider, handing each one the
 * AccountManager this factory holds.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.model.singletons.AccountManager

class HybridWorkDigestViewModelFactory(val accountManager: AccountManager): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is HybridWorkDigestViewModel or one of its supertypes, so the
        // unchecked cast below returns a valid T.
        if (modelClass.isAssignableFrom(HybridWorkDigestViewModel::class.java)) {
            return HybridWorkDigestViewModel(accountManager) as T
        }
        // Reached for any other view model class.
        throw IllegalArgumentException("Unknown HybridWorkDigestViewModel class")
    }
}
