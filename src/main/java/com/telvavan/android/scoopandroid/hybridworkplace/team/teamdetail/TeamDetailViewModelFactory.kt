/*
 * Builds TeamDetailViewModel from the four repositories it holds; any other requested class
 * throws.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository

class TeamDetailViewModelFactory(
    val relationshipRepository: HybridWorkRelationshipRepository,
    val teamRepository: TeamRepository,
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast is only reached after isAssignableFrom has passed, so the T the caller
     * asked for is a supertype of TeamDetailViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TeamDetailViewModel::class.java)) {
            return TeamDetailViewModel(
                relationshipRepository = relationshipRepository,
                accountRepository = accountRepository,
                teamRepository = teamRepository,
                agreementRepository = agreementRepository
            ) as T
        }
        // Thrown for any class that TeamDetailViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown TeamDetailViewModel class")
    }
}
