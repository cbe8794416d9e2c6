/*
 * Supplies a ViewModelProvider.Factory on demand by asking AccountViewModelFactoryProvider to
 * build one from Injector.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object AccountViewModelFactory : Function0<ViewModelProvider.Factory> {
  /**
   * Nothing is cached here, so every invoke makes a fresh delegating call.
   */
  override fun invoke():
    ViewModelProvider.Factory = AccountViewModelFactoryProvider.accountViewModelFactory(Injector)
}
