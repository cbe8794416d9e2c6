/*
 * Builds UserProfileViewModel instances for ViewModelProvider, passing both repositories it was
 * given into each new instance.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository

/**
 * Creates the user profile view model.
 */
class UserProfileViewModelFactory(
    private val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository,
    private val accountRepository: AccountRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype such as ViewModel is requested, which still yields a
        // UserProfileViewModel.
        if (modelClass.isAssignableFrom(UserProfileViewModel::class.java)) {
            // The unchecked cast holds because the check above makes T a supertype of this class.
            return UserProfileViewModel(
                hybridWorkRelationshipRepository,
                accountRepository
            ) as T
        }

        // Any unrelated class, including other ViewModel subclasses, ends here.
        throw IllegalArgumentException("Unknown UserProfileViewModel class")
    }
}
