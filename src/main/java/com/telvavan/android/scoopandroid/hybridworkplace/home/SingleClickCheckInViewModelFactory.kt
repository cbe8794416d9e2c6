/*
 * Returns singleClickCheckInViewModelFactory from Injector.appContainer.hybridWork.viewModel,
 * resolving it afresh whenever a factory is requested.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object SingleClickCheckInViewModelFactory :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = Injector.appContainer.hybridWork.viewModel.singleClickCheckInViewModelFactory
}
