/*
 * Singleton function object that returns the summary cards view model factory from the app-wide
 * injector container, looked up each time it is invoked.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object SummaryCardsFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return Injector.appContainer.hybridWork.viewModel.summaryCardsViewModelFactory
    }
}
