/*
 * Builds AddFavoritesSearchViewModel instances for ViewModelProvider and passes each one the
 * coworker and relationship repositories given to this factory's constructor.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository

class AddFavoritesSearchViewModelFactory(private val coworkerRepository: CoworkerRepository,
                                         private val hybridWorkRelationshipRepository: HybridWorkRelationshipRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AddFavoritesSearchViewModel,
        // such as ViewModel itself. Any other class reaches the throw below.
        if (modelClass.isAssignableFrom(AddFavoritesSearchViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddFavoritesSearchViewModel(coworkerRepository, hybridWorkRelationshipRepository) as T
        }
        throw IllegalArgumentException("Unknown AddFavoritesSearchViewModel class")
    }
}
