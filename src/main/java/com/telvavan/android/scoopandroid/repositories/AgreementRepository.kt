package com.telvavan.android.scoopandroid.repositories

import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.api.response.Agreement

import io.reactivex.Single

/**
 * Repository for managing agreement data with internal caching.
 */
class AgreementRepository(val accountRepository: AccountRepository, val accountsApi: AccountsApi) {

    sealed class AgreementResult {
        data class ExistingAgreement(val agreement: Agreement) : AgreementResult()
        object NoAgreement : AgreementResult()
    }

    var activeAgreement: AgreementResult? = null

    /**
     * Fetches the active agreement for the current user.
     * Caches the result; a failed request is cached as [AgreementResult.NoAgreement].
     */
    fun fetchAgreement(allowCache: Boolean): Single<AgreementResult> {
        // With allowCache false, any held result is ignored and overwritten by the new fetch.
        if (allowCache) {
            activeAgreement?.let { return Single.just(it) }
        }

        // Only the agreement bypasses the cache; the account itself may still come from cache.
        return accountRepository.getAccountSingle(allowCache = true)
            .flatMap { account ->
                accountsApi.fetchActiveAgreements(account.bearerToken)
                    .map { agreements ->
                        activeAgreement = agreements.firstOrNull()
                            ?.let { agreement -> AgreementResult.ExistingAgreement(agreement) }
                            ?: AgreementResult.NoAgreement
                        activeAgreement
                    }
                    .onErrorReturn {
                        // A failure is cached like a real absence, so cached calls won't retry
                        // until invalidateCache.
                        activeAgreement = AgreementResult.NoAgreement
                        activeAgreement
                    }
            }
    }

    /**
     * Invalidates the cached agreement, forcing a fresh fetch on the next call to [fetchAgreement].
     */
    fun invalidateCache() {
        activeAgreement = null
    }
}
