/*
 * Pairs a team with the user's tier and publishes the pair through teamLiveData. init loads the
 * account, then the agreement, maps the agreement to a Tier and posts the result; each call to
 * init starts a new load.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.hybridworkplace.team.models.TeamDataSource
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.scoopapi.api.response.Tier

/**
 * [ViewModel] for a particular team. Organizes the data contained in [TeamAndUserTier].
 */
class TeamInfoViewModel(
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository
) : ViewModel() {
    /**
     * Writable only inside this class and exposed through teamLiveData as read-only.
     */
    private val teams = MutableLiveData<TeamAndUserTier>()
    val teamLiveData: LiveData<TeamAndUserTier> = teams

    fun init(
        teamData: TeamDataSource
    ) {
        // The account result is only awaited, not used. An existing agreement gives the customer's
        // tier, and no agreement gives Tier.noAgreement.
        val getUserTierSingle = accountRepository.getAccountSingle(true)
            .flatMap { agreementRepository.fetchAgreement(true) }
            .doOnSuccess { agreementResult ->
                val userTier = when (agreementResult) {
                    is AgreementRepository.AgreementResult.ExistingAgreement ->
                        agreementResult.agreement.customer.tierEnum

                    AgreementRepository.AgreementResult.NoAgreement -> Tier.noAgreement
                }

                // Now post data to LiveData instance
                teams.value =
                    TeamAndUserTier(
                        teamData = teamData,
                        userTier = userTier
                    )
            }

        // Subscribe to start the chain.
        getUserTierSingle.subscribe()
    }
}
