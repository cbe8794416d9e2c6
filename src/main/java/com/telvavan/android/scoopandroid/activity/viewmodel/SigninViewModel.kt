/*
 * Tries a sign-in with a stored auth token and reports the result through two LiveData streams:
 * the signed-in Account on success, or the error wrapped in a Consumable on failure.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Account

import io.reactivex.observers.DisposableSingleObserver

class SigninViewModel: ViewModel() {

    private val errorLoggingIn = MutableLiveData<Consumable<Throwable>>()
    val errorLoggingInLiveData: LiveData<Consumable<Throwable>> = errorLoggingIn

    private val loginSucceeded = MutableLiveData<Account>()
    val loginSucceededLiveData: LiveData<Account> = loginSucceeded

    /**
     * Both callbacks set value directly, which LiveData allows only on the main thread, so the
     * Single must emit there.
     */
    private fun login(storedAuthToken: String, accountManager: AccountManager) {
        accountManager.getUserAccountWithAuthTokenAndLogin(storedAuthToken)
            .subscribe(object : DisposableSingleObserver<Account>() {
                override fun onSuccess(account: Account) {
                    loginSucceeded.value = account
                }

                override fun onError(throwable: Throwable) {
                    errorLoggingIn.value = Consumable(throwable)
                }
            })
    }

    fun attemptAutoLogin(accountManager: AccountManager) {
        val storedAuthToken = accountManager.migrateAccountAuthTokenIfNecessary()
        // With no stored token, or an empty one, no login is attempted and neither LiveData
        // changes.
        if (storedAuthToken != null && storedAuthToken.isNotEmpty()) {
            login(storedAuthToken, accountManager)
        }
    }
}
