/*
 * Passes two UI events, a dialog being dismissed and Google sign-in being chosen, from the view
 * model to its observers. Each event is kept in a private MutableLiveData and exposed read-only.
 * Every call sets a new Consumable, so observers get a new value even though its content is always
 * true.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.integrations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable

class TimeZonePermissionsNavigationViewModel : ViewModel() {
    private val onDialogDismissed = MutableLiveData<Consumable<Boolean>>()
    val onDialogDismissedLiveData: LiveData<Consumable<Boolean>> = onDialogDismissed.asLiveData()
    private val onGoogleSignInSelected = MutableLiveData<Consumable<Boolean>>()
    val onGoogleSignInSelectedLiveData: LiveData<Consumable<Boolean>> = onGoogleSignInSelected.asLiveData()

    /**
     * Setting value must happen on the main thread, so call these methods from UI code.
     */
    fun onDialogDismissed() {
        onDialogDismissed.value = Consumable(true)
    }

    fun onGoogleSignInSelected() {
        onGoogleSignInSelected.value = Consumable(true)
    }
}
