/*
 * Publishes, through LiveData, whether the scoop commute is available, wrapped in a one-time
 * Consumable. retrieveScoopAvailability uses the account manager's cached answer when one exists;
 * otherwise it subscribes to the primary-commute check. On error it only logs, so observers then
 * receive no value.
 */
package com.telvavan.android.scoopandroid.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import io.reactivex.observers.DisposableSingleObserver

class CommuteAvailableRouteViewModel : ViewModel() {

    private val mutableIsScoopCommuteAvailableLiveData = MutableLiveData<Consumable<Boolean>>()
    @get:JvmName("getIsScoopCommuteAvailableLiveData")
    val isScoopCommuteAvailableLiveData: LiveData<Consumable<Boolean>>
        get() = mutableIsScoopCommuteAvailableLiveData

    fun retrieveScoopAvailability(accountManager: AccountManager) {
        val isAvailable = accountManager.isScoopAvailable()
        // A null from isScoopAvailable means no cached answer, which falls through to the
        // asynchronous check below.
        isAvailable?.let {
            mutableIsScoopCommuteAvailableLiveData.value = Consumable(it)
        } ?: run {
            accountManager.checkScoopAvailabilityForPrimaryCommute()
                .subscribe(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isAvailable: Boolean) {
                        if (isAvailable) {
                            // Setting value calls LiveData.setValue, which must run on the main
                            // thread, so the Single has to emit there.
                            mutableIsScoopCommuteAvailableLiveData.value = Consumable(true)
                        } else {
                            mutableIsScoopCommuteAvailableLiveData.value = Consumable(false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ScoopLog.logError("Error getting scoop commute availability", e)
                    }
                })
        }
    }
}
