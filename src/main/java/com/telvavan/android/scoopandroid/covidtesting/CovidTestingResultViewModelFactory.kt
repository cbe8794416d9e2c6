/*
 * Supplies the repository and analytics to CovidTestResultViewModel when a ViewModelProvider asks
 * for it; any other requested class throws IllegalArgumentException.
 */
package com.telvavan.android.scoopandroid.covidtesting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics

class CovidTestingResultViewModelFactory(
  val covidStatusRepository: CovidStatusRepository,
  val scoopAnalytics: ScoopAnalytics
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also accepts a supertype request, such as ViewModel itself.
    if (modelClass.isAssignableFrom(CovidTestResultViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return CovidTestResultViewModel(covidStatusRepository, scoopAnalytics) as T
    }
    throw IllegalArgumentException("Unknown CovidTestResultViewModel class")
  }
}
