/*
 * Tracks whether the Google calendar integration is connected and publishes the result as a status
 * stream. When the repository is built, it fetches the available Google calendar integration
 * option and the granted scopes without using the cache. It zips the two into an IntegrationInfo
 * and maps the outcome onto calendarIntegrationAndConnectionStatus. The combined result stays in
 * memory, so later calls with allowCache true skip the network until clear or
 * invalidateAvailableIntegrations resets it. Concurrent maps of cached in-flight Singles let
 * callers share each API call.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.annotation.SuppressLint
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.IntegrationsApi
import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.IntegrationScope
import com.telvavan.scoopapi.api.integrations.ReturnTo
import com.telvavan.scoopapi.api.integrations.Scope
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Repo to get calendar connection status.
 */
class CalendarIntegrationRepository(
    val accountRepository: AccountRepository,
    val integrationsApi: IntegrationsApi
) {

    /**
     * Last combined result, written by each successful zip in getGoogleCalendarIntegrationInfo;
     * null forces a network call even when allowCache is true.
     */
    private var availableIntegrations: IntegrationInfo? = null
    /**
     * Keyed by provider, scope and returnTo joined together; an entry exists only while its
     * request runs, because doFinally removes it.
     */
    private val availableIntegrationsInProgressRequests =
        ConcurrentHashMap<String, Single<IntegrationOption>>()
    /**
     * Keyed by bearer token, so callers with the same token share one running scopes request.
     */
    private val availableIntegrationScopesInProgressRequests =
        ConcurrentHashMap<String, Single<List<IntegrationScope>>>()
    /**
     * A late subscriber gets the latest status at once; there is no value until the first check
     * ends.
     */
    var calendarIntegrationAndConnectionStatus: BehaviorSubject<IntegrationAndConnectionStatus> =
        BehaviorSubject.create<IntegrationAndConnectionStatus>()

    init {
        // Runs during construction, so the subject receives a first status without any caller
        // asking.
        checkIfConnectCalendarDialogShouldShow(allowCache = false)
    }

    /**
     * Gets google calendar integration.
     * Concurrent requests with the same provider, scope and returnTo share one in-flight call.
     */
    private fun getGoogleCalendarIntegration(): Single<IntegrationOption> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                val provider = IntegrationProvider.google
                val scope = Scope.calendar
                val returnTo = ReturnTo.settings

                // Example: google, calendar and settings become their string forms joined with no
                // separator.
                val requestHash = "$provider$scope$returnTo"

                // An existing entry means a request with the same key is still running, so its
                // cached Single is returned.
                availableIntegrationsInProgressRequests[requestHash] ?: run {
                    val request = integrationsApi.getAvailableIntegration(
                        account.bearerToken,
                        provider,
                        arrayListOf(scope),
                        returnTo
                    ).doFinally {
                        // Removing the entry when the request ends means the next caller starts a
                        // fresh request instead of replaying an old result or error.
                        availableIntegrationsInProgressRequests.remove(requestHash)
                    }.cache()

                    // putIfAbsent returns the Single another thread stored first, so racing
                    // callers share one call; the new request is used only when the slot was
                    // empty.
                    availableIntegrationsInProgressRequests.putIfAbsent(requestHash, request)
                        ?: request
                }
            }
    }

    /**
     * Check if calendar connected status
     *
     * @param allowCache - allow cached response or not
     */
    @SuppressLint("CheckResult")
    fun checkIfConnectCalendarDialogShouldShow(allowCache: Boolean) {
        // The subscription is not kept, so nothing here can dispose it.
        getGoogleCalendarIntegrationInfo(allowCache)
            .subscribe({ integrationInfo ->
                if (integrationInfo.integrationStatus == IntegrationStatus.NOT_CONNECTED) {
                    calendarIntegrationAndConnectionStatus.onNext(
                        IntegrationAndConnectionStatus.NOT_CONNECTED_AVAILABLE
                    )
                } else {
                    calendarIntegrationAndConnectionStatus.onNext(
                        IntegrationAndConnectionStatus.CONNECTED
                    )
                }
            }, {
                // Any failure, whether from the account lookup or either API call, reports the
                // calendar as unavailable.
                calendarIntegrationAndConnectionStatus.onNext(
                    IntegrationAndConnectionStatus.NOT_CONNECTED_UNAVAILABLE
                )
            })
    }

    fun clear() {
        // Drops only the cached combined result; requests still in the maps keep running.
        availableIntegrations = null
    }

    fun getAcceptedScopes(): Single<List<IntegrationScope>> {
        return accountRepository.getAccountSingle(true)
            .flatMap { account ->
                availableIntegrationScopesInProgressRequests[account.bearerToken] ?: run {
                    val request = integrationsApi.getIntegrationScopes(account.bearerToken)
                        .doFinally {
                            // Ending any request empties the whole map, not only this token's
                            // entry.
                            availableIntegrationScopesInProgressRequests.clear()
                        }.cache()
                    availableIntegrationScopesInProgressRequests.putIfAbsent(
                        account.bearerToken,
                        request
                    ) ?: request
                }
            }
    }

    /**
     * Gets google calendar integration info.
     * Combines available integrations and granted scopes into one response.
     * @param allowCache - allow cached response or not
     */
    @SuppressLint("CheckResult")
    fun getGoogleCalendarIntegrationInfo(allowCache: Boolean): Single<IntegrationInfo> {
        // Read once into a local, so the null check and the returned value match.
        val cachedAvailableIntegrations = availableIntegrations

        // The cached value is used only when allowCache is true and a result exists; otherwise
        // both requests run and are zipped.
        return cachedAvailableIntegrations?.takeIf { allowCache }?.let {
            Single.just(it)
        } ?: run {
            // Create request to get available integration and integration scopes
            val availableIntegrationSingle = getGoogleCalendarIntegration()
            val acceptedScopesSingle = getAcceptedScopes()

            // Combine the responses into one
            return Single.zip(
                availableIntegrationSingle,
                acceptedScopesSingle,
                BiFunction { availableIntegration: IntegrationOption, acceptedScopes: List<IntegrationScope> ->
                    val isGoogleCalendarAuthorized =
                        acceptedScopes.any { it.integrationProvider == IntegrationProvider.google && it.scope == Scope.calendar }
                    // Connected only if some granted scope pairs Google with calendar; an empty
                    // scope list gives NOT_CONNECTED.
                    val integrationStatus = if (isGoogleCalendarAuthorized) {
                        IntegrationStatus.CONNECTED
                    } else {
                        IntegrationStatus.NOT_CONNECTED
                    }

                    val integrationOptions = IntegrationInfo(
                        integrationOption = availableIntegration,
                        integrationStatus = integrationStatus,
                        provider = IntegrationProvider.google,
                        scope = Scope.calendar
                    )
                    // Every successful zip refreshes the cache, even when the caller passed
                    // allowCache false.
                    availableIntegrations = integrationOptions
                    integrationOptions
                })
        }
    }

    /**
     * Same effect as clear: the next info request goes to the network.
     */
    fun invalidateAvailableIntegrations() {
        availableIntegrations = null
    }
}
