/*
 * Creates PhoneVerificationResultViewModel with no constructor arguments; any other requested
 * class fails with IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.phoneverification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PhoneVerificationResultViewModelViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for ViewModel or another supertype, and the cast
        // holds for those too.
        if (modelClass.isAssignableFrom(PhoneVerificationResultViewModel::class.java)) {
            // The check above makes PhoneVerificationResultViewModel assignable to T.
            @Suppress("UNCHECKED_CAST")
            return PhoneVerificationResultViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown PhoneVerificationResultViewModel class")
        }
    }
}
