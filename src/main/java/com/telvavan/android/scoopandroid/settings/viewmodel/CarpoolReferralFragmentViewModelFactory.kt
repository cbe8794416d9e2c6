package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.ScoopProvider

/**
 * Factory used when instantiating a [CarpoolReferralFragmentViewModel]. This allows us to seed the
 * [CarpoolReferralFragmentViewModel] with its dependencies.
 */
class CarpoolReferralFragmentViewModelFactory
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CarpoolReferralFragmentViewModel::class.java)) {
            // The account manager is taken from ScoopProvider.Instance when the view model is
            // created. Any other requested class throws IllegalArgumentException.
            return CarpoolReferralFragmentViewModel(
                ScoopProvider.Instance.accountManager()
            ) as T
        }

        throw IllegalArgumentException("Unknown IntroViewModel class")
    }
}
