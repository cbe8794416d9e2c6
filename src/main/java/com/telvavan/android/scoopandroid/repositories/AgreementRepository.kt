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
     * Caches the result; a failed request is cached as [AgreementResult.NoAgreement], unless
     * allowFailure is false, which passes the failure on instead. forceUpdate and skipCache are
     * the opposite of allowCache: either one set to true also bypasses the cache.
     */
    @JvmOverloads
    fun fetchAgreement(
        allowCache: Boolean = true,
        forceUpdate: Boolean = false,
        skipCache: Boolean = false,
        allowFailure: Boolean = true
    ): Single<AgreementResult> {
        // With allowCache false, any held result is ignored and overwritten by the new fetch.
        if (allowCache && !forceUpdate && !skipCache) {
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
                    .onErrorResumeNext { error: Throwable ->
                        if (!allowFailure) {
                            return@onErrorResumeNext Single.error(error)
                        }
                        // A failure is cached like a real absence, so cached calls won't retry
                        // until invalidateCache.
                        activeAgreement = AgreementResult.NoAgreement
                        Single.just(activeAgreement)
                    }
            }
    }

    /**
     * Invalidates the cached agreement, forcing a fresh fetch on the next call to [fetchAgreement].
     */
    fun invalidateCache() {
        activeAgreement = null
    }

    companion object {
        /**
         * Step of RepositoryFunction for the flatMap lambda in [fetchAgreement]: hands the
         * account to the lambda and returns its result.
         */
        @JvmStatic
        fun applyMapper(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }
    }
}
