/*
 * Records that address and shift selection has finished. Calling
 * onAddressAndShiftSelectionCompleted stores true, wrapped in a Consumable, in a private
 * MutableLiveData that observers read through a read-only LiveData. The nested factory builds the
 * view model, which needs no dependencies.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scooputils.mvvmutils.Consumable

/**
 * Class that keeps track of data and observables related to address and shift selection completion.
 */
class AddressAndShiftSelectionCompletionViewModel : ViewModel() {
    private val addressAndShiftSelectionCompletedMutable = MutableLiveData<Consumable<Boolean>>()
    val addressAndShiftSelectionCompleted: LiveData<Consumable<Boolean>> =
        addressAndShiftSelectionCompletedMutable

    /**
     * Marks the address and shift selection step as completed.
     */
    fun onAddressAndShiftSelectionCompleted() {
        // Assigning value goes through LiveData.setValue, so this must be called on the main
        // thread.
        addressAndShiftSelectionCompletedMutable.value = Consumable(true)
    }

    class AddressAndShiftSelectionCompletedViewModelFactory
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check also passes when a supertype such as ViewModel itself is requested.
            if (modelClass.isAssignableFrom(AddressAndShiftSelectionCompletionViewModel::class.java)) {
                return AddressAndShiftSelectionCompletionViewModel() as T
            }
            throw IllegalArgumentException("Unknown AddressAndShiftSelectionCompletionViewModel class")
        }
    }
}
