package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Provider for the vaccine collection view model factory.
 */
internal object VaccineInfoCollectionViewModelFactoryProvider :
    () -> ViewModelProvider.Factory {
    /**
     * Reads the vaccine collection factory from the hybrid work container on each call.
     */
    override fun invoke() =
        Injector.appContainer.hybridWork.viewModel.vaccineCollectionViewModelFactory
}
