/*
 * Turns two address ids into full addresses from the user's account and emits the pair so the view
 * can open Lyft. onNavigateToLyftClicked asks the account repository for the account, passing
 * true. It then scans the account's addresses for server ids equal to each argument and posts a
 * FromAndToAddress only when both are found. If an address is missing, the code logs it and emits
 * nothing. A failed account fetch is sent to handleErrorGettingAccount instead.
 */
package com.telvavan.android.scoopandroid.backupcommute.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

class CreditClaimSuccessViewModel : ViewModel() {

    /**
     * Carries the two resolved addresses together in a single navigation event.
     */
    class FromAndToAddress(val fromAddress: Address, val toAddress: Address)

    private val navigateToLyftForAddressesLiveData = MutableLiveData<Consumable<FromAndToAddress>>()
    val navigateToLyftForAdresses: LiveData<Consumable<FromAndToAddress>>
        get() = navigateToLyftForAddressesLiveData

    private val handleErrorGettingAccountLiveData = MutableLiveData<Consumable<Throwable>>()
    val handleErrorGettingAccount: LiveData<Consumable<Throwable>>
        get() = handleErrorGettingAccountLiveData

    fun onNavigateToLyftClicked(fromAddressId: ScoopModelIdOnly, toAddressId: ScoopModelIdOnly) {
        Injector.getAppContainer().global.repository.accountRepository
            .getAccountSingle(true)
            .doOnSuccess {
                var fromAddress: Address? = null
                var toAddress: Address? = null

                // Scans the whole list, so if two addresses share an id the later one wins; equal
                // from and to ids give the same address for both.
                it.addresses.forEach { address ->
                    if (address.serverId == fromAddressId.id) {
                        fromAddress = address
                    }
                    if (address.serverId == toAddressId.id) {
                        toAddress = address
                    }
                }

                // When both addresses are missing, only the from-address error is logged, because
                // the inner block never runs.
                fromAddress?.let { fromAddressNotNull ->
                    toAddress?.let { toAddressNotNull ->
                        navigateToLyftForAddressesLiveData.value = Consumable(
                            FromAndToAddress(fromAddressNotNull, toAddressNotNull)
                        )
                    } ?: run {
                        ScoopLog.logError("To address is null.")
                    }
                } ?: run {
                    ScoopLog.logError("From address is null.")
                }

            }.doOnError {
                handleErrorGettingAccountLiveData.value = Consumable(it)
            }.subscribe()
    }

    /**
     * Both functions pass value to callback unchanged.
     */
    companion object {
        // Entry points for ViewModelRouterConsumer: each passes a stream value to its Rx callback.
        @JvmStatic
        fun invokeCallback0(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun invokeCallback1(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
