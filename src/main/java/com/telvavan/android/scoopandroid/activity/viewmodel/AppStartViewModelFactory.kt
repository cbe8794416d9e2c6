/*
 * Builds an AppStartViewModel with the given SystemInfoManager for a ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager

class AppStartViewModelFactory(val systemInfoManager: SystemInfoManager) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel::class.java also
        // yields an AppStartViewModel.
        if (modelClass.isAssignableFrom(AppStartViewModel::class.java)) {
            return AppStartViewModel(systemInfoManager) as T
        } else {
            throw IllegalArgumentException("Unknown IntroViewModel class")
        }
    }

}
