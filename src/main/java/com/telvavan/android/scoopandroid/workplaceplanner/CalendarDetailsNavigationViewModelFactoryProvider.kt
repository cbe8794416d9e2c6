/*
 * Exposes a view model factory from the hybrid work view model container as a no-argument
 * function, looked up again on every invocation.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

/**
 * Provides the calendar details navigation view model factory.
 */
internal object CalendarDetailsNavigationViewModelFactoryProvider :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        Injector.appContainer.hybridWork.viewModel.calendarDetailsNavigationViewModelFactory
}
