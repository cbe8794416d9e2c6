/*
 * Gives the Android ViewModel framework OnboardingChecklistViewModel instances built from the
 * application and the six repositories this factory holds. Each create call builds a new instance,
 * whose constructor at once starts fetching checklist data.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository

/***
 * Factory for ViewModels for hybrid work onboarding steps.
 */
internal class OnboardingChecklistViewModelFactory (
    val application: Application,
    val integrationsRepository: IntegrationsRepository,
    val relationshipRepository: HybridWorkRelationshipRepository,
    val teamsRepository: TeamRepository,
    val accountRepository: AccountRepository,
    val agreementRepository: AgreementRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository
): ViewModelProvider.Factory {

    /**
     * isAssignableFrom accepts the ViewModel class itself or any of its supertypes; any other
     * requested class throws IllegalArgumentException, so this factory serves only the onboarding
     * checklist.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnboardingChecklistViewModel::class.java)) {
            // The unchecked cast holds for every accepted class, since the new instance is of the
            // requested type or a subclass of it.
            @Suppress("UNCHECKED_CAST")
            return OnboardingChecklistViewModel(
                application = application,
                integrationsRepository = integrationsRepository,
                relationshipRepository = relationshipRepository,
                teamsRepository = teamsRepository,
                accountRepository = accountRepository,
                agreementRepository = agreementRepository,
                hybridWorkSettingsRepository = hybridWorkSettingsRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown OnboardingChecklistViewModel class")
    }
}
