/*
 * Builds TeamsOverviewViewModel instances for ViewModelProvider from the team, account,
 * relationship and agreement repositories this factory is constructed with.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository

class TeamViewModelFactory(
    val teamRepository: TeamRepository,
    val accountRepository: AccountRepository,
    val relationshipRepository: HybridWorkRelationshipRepository,
    val agreementRepository: AgreementRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for TeamsOverviewViewModel or any of its supertypes, so the unchecked
        // cast to T holds.
        if (modelClass.isAssignableFrom(TeamsOverviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TeamsOverviewViewModel(
                teamRepository,
                accountRepository,
                relationshipRepository,
                agreementRepository
            ) as T
        }
        // Any other requested class ends creation with this exception instead of returning an
        // object of the wrong type.
        throw IllegalArgumentException("Unknown TeamViewModel class")
    }
}
