/*
 * Wraps the integrations endpoints, and every request first loads the account with
 * getAccountSingle(true) and sends its bearer token. The integration list is kept in
 * integrationsObservable, and fetchIntegrationsFromApi is the loader that the getWithValue,
 * getSingle and refresh helpers call when they need fresh data. The Slack check reads that list
 * through getIntegrationsSingle. Calling invalidateSlackCache forces the next check to skip the
 * cache, and the next successful check turns caching back on.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.integrations

import android.annotation.SuppressLint

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.utility.executeSingleThenUpdateObservableWithResponse
import com.telvavan.android.scoopandroid.utility.getSingle
import com.telvavan.android.scoopandroid.utility.getWithValue
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.IntegrationsApi
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.integrations.ReturnTo
import com.telvavan.scoopapi.api.integrations.RunningLateMessageResponse

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Handles interactions with the integrations endpoints.
 */
class IntegrationsRepository(
    val accountRepository: AccountRepository,
    val integrationsApi: IntegrationsApi
) {

    /**
     * Holds the integration list as a ResultOf, so it can carry a failure as well as a list;
     * getIntegrationsObservableWithValue replaces this reference with whatever getWithValue
     * returns.
     */
    var integrationsObservable: BehaviorSubject<ResultOf<List<Integration>, Throwable>> =
        BehaviorSubject.create()

    /**
     * Cleared only by invalidateSlackCache; for example, after invalidation
     * getIsSlackIntegrationConnected(true) passes true && false = false, so the list is fetched
     * again.
     */
    var isSlackCacheValid = true

    @SuppressLint("CheckResult")
    fun fetchIntegrationsFromApi(): Single<List<Integration>> =
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                integrationsApi.getIntegrations(account.bearerToken)
            }

    /**
     * Asks for the available Google integration of type calendar, with ReturnTo.settings as the
     * return target.
     */
    fun getActionUrlForCalendar(): Single<IntegrationOption> =
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                integrationsApi.getAvailableIntegration(
                    account.bearerToken,
                    IntegrationProvider.google,
                    listOf(IntegrationType.calendar),
                    ReturnTo.settings
                )
            }

    fun getIntegrationsObservableWithValue(): Observable<ResultOf<List<Integration>, Throwable>> {
        integrationsObservable = integrationsObservable.getWithValue { fetchIntegrationsFromApi() }
        return integrationsObservable
    }

    fun getIntegrationsSingle(allowCache: Boolean): Single<List<Integration>> =
        integrationsObservable.getSingle(allowCache) { fetchIntegrationsFromApi() }

    /**
     * Returns true if any Slack integration of type connected has its connected flag set; an empty
     * list gives false.
     */
    fun getIsSlackIntegrationConnected(allowCache: Boolean = true): Single<Boolean> =
        getIntegrationsSingle(allowCache && isSlackCacheValid).map {
            // Runs only when the list is delivered, so a failed fetch leaves the cache invalid and
            // the next call fetches again.
            isSlackCacheValid = true
            it.filter { integration ->
                integration.integrationProvider == IntegrationProvider.slack && integration.type == IntegrationType.connected
            }.firstOrNull { slackIntegration ->
                slackIntegration.connected
            } != null

        }

    /**
     * Makes the next Slack connection check fetch fresh integrations instead of using the cache.
     */
    fun invalidateSlackCache() {
        isSlackCacheValid = false
    }

    /**
     * Always bypasses the cache, and the subscription is not kept, so it cannot be cancelled; it
     * leaves isSlackCacheValid unchanged.
     */
    fun refreshIntegrationsObservable() {
        integrationsObservable
            .executeSingleThenUpdateObservableWithResponse { getIntegrationsSingle(false) }
            .subscribe()
    }

    /**
     * The API takes externalId before message, the reverse of this method's parameter order, and
     * the response is delivered on the Android main thread.
     */
    fun sendSlackMessage(message: String, externalId: String): Single<RunningLateMessageResponse> =
        accountRepository.getAccountSingle(true)
            .flatMap { account ->
                integrationsApi.sendSlackMessage(
                    account.bearerToken,
                    externalId,
                    message
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
}
