/*
 * Builds TeamInfoViewModel from the account and agreement repositories it holds; the cast is
 * reached only after the isAssignableFrom check, and any other class throws
 * IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository

class TeamInfoViewModelFactory(
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TeamInfoViewModel::class.java)) {
            return TeamInfoViewModel(
                accountRepository = accountRepository,
                agreementRepository = agreementRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown TeamInfoViewModel class")
    }
}
