package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Provider for the covid test results navigation view model factory.
 */
internal object CovidTestResultNavigationViewModelFactoryProvider :
    () -> ViewModelProvider.Factory {
    /**
     * The return type is inferred from the container property, so that property must stay a
     * ViewModelProvider.Factory.
     */
    override fun invoke() =
        Injector.appContainer.hybridWork.viewModel.covidTestResultsNavigationViewModelFactory
}
