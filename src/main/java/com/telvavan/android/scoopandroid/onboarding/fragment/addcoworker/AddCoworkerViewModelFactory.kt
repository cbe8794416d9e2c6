/*
 * Builds an AddCoworkerViewModel around the given repository for ViewModelProvider, and rejects
 * any other requested class with IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerRepository

class AddCoworkerViewModelFactory(
    private val coworkerRepository: CoworkerRepository
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The unchecked cast below is only reached once T has passed this check.
    if (modelClass.isAssignableFrom(AddCoworkerViewModel::class.java)) {
      return AddCoworkerViewModel(coworkerRepository) as T
    }
    throw IllegalArgumentException("Unknown AddCoworkerViewModel class")
  }
}
