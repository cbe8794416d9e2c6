package com.telvavan.android.scoopandroid.hybridworkplace.slackintegration

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.IntegrationsApi
import com.telvavan.scoopapi.api.integrations.SlackIntegration
import io.reactivex.Single

/**
 * Cache holding the state of the user's Slack integration.
 */
class SlackIntegrationRepository(
    val integrationsApi: IntegrationsApi,
    val accountRepository: AccountRepository,
) {

    var slackIntegration: SlackIntegration? = null

    fun getSlackIntegrationState(allowCache: Boolean = true): Single<SlackIntegration> {
        // A cached value is returned only when allowCache is true and a value exists; otherwise
        // the server is queried.
        return slackIntegration?.takeIf { allowCache }?.let {
            Single.just(it)
        } ?: run {
            accountRepository.getAccountSingle(true).flatMap { account ->
                integrationsApi.getSlackIntegrationState(account.bearerToken).map {
                    // Any successful fetch replaces the cache, even when allowCache is false; a
                    // failed fetch leaves the previous value in place.
                    slackIntegration = it
                    it
                }
            }
        }
    }

    /** Invalidates the cache so that state is fetched from the server next time. */
    fun invalidateCache() {
        slackIntegration = null
    }

}
