/*
 * Holds the backup commute option the user chose to open as a one-shot event.
 * navigateToDetailPageForBackupCommuteOption wraps the option in a Consumable and sets it on the
 * LiveData. Observers receive it through getShowBackupCommuteDetails.
 */
package com.telvavan.android.scoopandroid.backupcommute.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData.BackupCommuteOptionAndOneWayTrip
import com.telvavan.android.scooputils.mvvmutils.Consumable

/**
 * ViewModel to handle showing backup commute details. The selected option is posted as an event
 * (Consumable data).
 */
class BackupCommuteActivityViewModel : ViewModel() {
    /**
     * This is the single backing object; both accessors below return this same instance.
     */
    private val _backupCommuteDetails =
        MutableLiveData<Consumable<BackupCommuteOptionAndOneWayTrip>>()
    /**
     * This exposes the mutable type for tests, while other callers use the read-only getter below.
     */
    @VisibleForTesting
    val showBackupCommuteDetails: MutableLiveData<Consumable<BackupCommuteOptionAndOneWayTrip>>
        get() = _backupCommuteDetails

    fun navigateToDetailPageForBackupCommuteOption(
        backupCommuteOptionAndOneWayTrip: BackupCommuteOptionAndOneWayTrip
    ) {
        // Setting value must happen on the main thread, and each call replaces the previous event
        // with a new Consumable.
        _backupCommuteDetails.value = Consumable(backupCommuteOptionAndOneWayTrip)
    }

    fun getShowBackupCommuteDetails(): LiveData<Consumable<BackupCommuteOptionAndOneWayTrip>> {
        return _backupCommuteDetails
    }
}
