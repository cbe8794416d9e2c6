/*
 * Builds AddProfilePhotoViewModel from the accounts API in the injector's app container and the
 * account manager from ScoopProvider; any unrelated requested class throws
 * IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.di.Injector

class AddProfilePhotoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when a supertype such as ViewModel itself is requested.
        if (modelClass.isAssignableFrom(AddProfilePhotoViewModel::class.java)) {
            return AddProfilePhotoViewModel(
                Injector.getAppContainer().global.api.accountsApi,
                ScoopProvider.Instance.accountManager()
            ) as T
        }
        throw IllegalArgumentException("Unknown AddProfilePhotoViewModel class")
    }
}
