/*
 * Wraps three integration endpoints as Single results that first fetch the account and then call
 * IntegrationsApi with its bearer token. Each method uses the same flatMap chain, so a failed
 * account fetch fails the returned Single without the API being called.
 */
package com.telvavan.android.scoopandroid.onboarding.repository

import com.google.common.collect.Lists
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.IntegrationsApi
import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.IntegrationScope
import com.telvavan.scoopapi.api.integrations.ReturnTo
import com.telvavan.scoopapi.api.integrations.Scope
import io.reactivex.Single

class IntegrationsRepository(
    val accountRepository: AccountRepository,
    val integrationsApi: IntegrationsApi,
) {
    fun getAcceptedIntegrationScopes(): Single<List<IntegrationScope>> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            integrationsApi.getIntegrationScopes(account.bearerToken)
        }
    }

    /**
     * Asks for a Google integration option covering both the calendar and directory scopes, with
     * ReturnTo.onboarding.
     */
    fun getOnboardingIntegrationOption(): Single<IntegrationOption> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            integrationsApi.getAvailableIntegration(
                account.bearerToken,
                IntegrationProvider.google,
                Lists.newArrayList(Scope.calendar, Scope.directory),
                ReturnTo.onboarding
            )
        }
    }

    /**
     * The result is typed Any, so callers can only rely on success or error.
     */
    fun syncDirectory(): Single<Any> {
        return accountRepository.getAccountSingle(true).flatMap { account ->
            integrationsApi.syncGoogleDirectory(account.bearerToken)
        }
    }
}
