package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Provider for the work locations view model factory.
 */
internal object WorkLocationCheckInViewModelFactoryProvider :
    () -> ViewModelProvider.Factory {
    /**
     * Returns the work locations factory from the container. The container is looked up on every
     * invoke.
     */
    override fun invoke() =
        Injector.appContainer.hybridWork.viewModel.workLocationsViewModelFactory
}
