/*
 * Returns the work calendar days ViewModel factory held in the app container, looked up through
 * Injector.appContainer on each invocation with no caching here.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object WorkCalendarDaysViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        Injector.appContainer.hybridWork.viewModel.workCalendarDaysViewModelFactory
}
