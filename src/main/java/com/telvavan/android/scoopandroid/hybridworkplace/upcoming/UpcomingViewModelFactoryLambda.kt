/*
 * On every call, returns the upcoming view model factory from the injector container.
 * UpcomingFragment uses it for its activity-scoped view model.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object UpcomingViewModelFactoryLambda : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return Injector.appContainer.hybridWork.viewModel.upcomingViewModelFactory
    }
}
