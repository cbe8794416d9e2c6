/*
 * Exposes the check-in view model factory held by the hybrid work container as a no-argument
 * function.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Provider for the CheckInViewModelFactory.
 */
internal object CheckInViewModelFactoryProvider :
    () -> ViewModelProvider.Factory {
    override fun invoke() =
        Injector.appContainer.hybridWork.viewModel.checkInViewModelFactory
}
