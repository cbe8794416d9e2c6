/*
 * Keeps the current account in one BehaviorSubject shared by all reads and writes, so subscribers
 * see the latest emitted result. Reads pass fetchAccountFromApi as a loader to getSingle or
 * getWithValue, and it refreshes through AccountManager with background request visibility. Writes
 * either push a success result directly in updateAccount or run a patch through AccountManager via
 * executeSingleThenUpdateObservableWithResponse.
 */
package com.telvavan.android.scoopandroid.repositories

import androidx.annotation.VisibleForTesting

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.AccountPatch
import com.telvavan.scoopapi.utils.ApiUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class AccountRepository(val accountManager: AccountManager) {

    /**
     * Visible for tests so they can seed or observe the shared state; a new BehaviorSubject holds
     * no value until its first onNext.
     */
    @VisibleForTesting
    var currentAccountBehaviorSubject: BehaviorSubject<ResultOf<Account, Throwable>> =
        BehaviorSubject.create()

    private fun fetchAccountFromApi(): Single<Account> {
        return accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
    }

    private fun patchAccountInApi(
        bearerToken: String,
        accountPatch: AccountPatch.AccountPatchWithManager
    ): Single<Account> {
        return accountManager.patchAccount(bearerToken, accountPatch)
    }

    fun getAccountSingle(allowCache: Boolean): Single<Account> {
        // Passing the fetch as a lambda leaves getSingle to decide, together with allowCache,
        // whether the API is called at all.
        return currentAccountBehaviorSubject.getSingle(allowCache) { fetchAccountFromApi() }
    }

    /**
     * Shorter name for [getAccountSingle].
     */
    fun getAccount(allowCache: Boolean): Single<Account> = getAccountSingle(allowCache)

    fun getCachedAccount(): Account? {
        // BehaviorSubject.value is null before any emission, so this returns null and never
        // triggers a fetch.
        return currentAccountBehaviorSubject.value?.getOrNull()
    }

    /**
     * Property form of [getCachedAccount].
     */
    val cachedAccount: Account?
        @JvmName("cachedAccount") get() = getCachedAccount()

    fun getCurrentAccountObservableWithValue(): Observable<ResultOf<Account, Throwable>> {
        return currentAccountBehaviorSubject.getWithValue { fetchAccountFromApi() }
    }

    /**
     * Property form of [getCurrentAccountObservableWithValue].
     */
    val currentAccountObservableWithValue: Observable<ResultOf<Account, Throwable>>
        @JvmName("currentAccountObservableWithValue") get() = getCurrentAccountObservableWithValue()

    fun patchAccount(
        bearerToken: String,
        accountPatch: AccountPatch.AccountPatchWithManager
    ): Single<Account> {
        return currentAccountBehaviorSubject.executeSingleThenUpdateObservableWithResponse {
            patchAccountInApi(bearerToken, accountPatch)
        }
    }

    fun updateAccount(account: Account) {
        // Replaces the shared value, so current subscribers get this account and later cached
        // reads return it.
        currentAccountBehaviorSubject.onNext(ResultOf.Success(account))
    }
}
