/*
 * Supplies the upcoming ViewModel factory from the app's dependency container, reading
 * Injector.appContainer on every invocation rather than caching it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object UpcomingHomeViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        Injector.appContainer.hybridWork.viewModel.upcomingViewModelFactory
}
