package com.telvavan.android.scoopandroid.registration.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory for [OAuthViewModel]. Needed because it is an [AndroidViewModel] and therefore requires
 * an Application context in its constructor.
 */
class OAuthViewModelFactory(
    private val application: Application
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only OAuthViewModel or one of its supertypes passes this check, which is what makes the
        // unchecked cast below hold.
        if (!modelClass.isAssignableFrom(OAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown OAuthViewModel class")
        }

        return OAuthViewModel(application) as T
    }
}
