/*
 * Creates FacebookViewModel for a ViewModelProvider and rejects other requested classes.
 */
package com.telvavan.android.scoopandroid.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FacebookViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FacebookViewModel::class.java)) {
            // The check above makes FacebookViewModel assignable to T.
            @Suppress("UNCHECKED_CAST")
            return FacebookViewModel() as T
        } else {
            // Reached unless modelClass is FacebookViewModel or one of its supertypes; even
            // ViewModel itself passes and gets a FacebookViewModel.
            throw IllegalArgumentException("Unknown FacebookViewModel class")
        }
    }
}
