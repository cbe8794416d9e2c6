/*
 * Turns two taps on the test result screen into events for observers: closing the bottom sheet and
 * opening vaccine status collection. Each handler sets a fresh Consumable(true) on its private
 * MutableLiveData, and observers see only the read-only LiveData getter.
 */
package com.telvavan.android.scoopandroid.covidtesting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable

class CovidTestResultNavigationViewModel : ViewModel() {

    val dismissCovidTestResultBottomSheet: LiveData<Consumable<Boolean>>
        get() = dismissCovidTestResultBottomSheetMutable
    private val dismissCovidTestResultBottomSheetMutable = MutableLiveData<Consumable<Boolean>>()

    val showCovidVaccineStatusCollection: LiveData<Consumable<Boolean>>
        get() = showCovidVaccineStatusCollectionMutable
    private val showCovidVaccineStatusCollectionMutable = MutableLiveData<Consumable<Boolean>>()

    /**
     * Assigns value directly, so this must run on the main thread.
     */
    fun onCloseTapped() {
        dismissCovidTestResultBottomSheetMutable.value = Consumable(true)
    }

    fun onEditVaccineStatusTapped() {
        showCovidVaccineStatusCollectionMutable.value = Consumable(true)
    }
}
