/*
 * Supplies SettingsWorkplaceViewModel to ViewModelProvider. The four repositories given to the
 * constructor are passed, in that order, to a new view model on every create call.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository

/**
 * Factory to allow us to inject dependencies into view model which are usually retrieved
 * automatically by ViewModelProvider with a no-args constructor.
 */
class SettingsWorkplaceViewModelFactory(
  val buildingsRepository: BuildingsRepository,
  val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
  val accountRepository: AccountRepository,
  val agreementRepository: AgreementRepository
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom accepts this view model class or any of its supertypes, so a request for
    // plain ViewModel also gets it. Any other class throws. The cast is unchecked because T is
    // erased at runtime.
    if (modelClass.isAssignableFrom(SettingsWorkplaceViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return SettingsWorkplaceViewModel(
        buildingsRepository,
        hybridWorkSettingsRepository,
        accountRepository,
        agreementRepository,
      ) as T
    } else {
      throw IllegalArgumentException("Unknown SettingsWorkplaceViewModel class")
    }
  }
}
