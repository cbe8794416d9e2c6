/*
 * Singleton function object that fetches the today view model factory from the app-wide injector
 * container whenever it is invoked.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object TodayFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return Injector.appContainer.hybridWork.viewModel.todayViewModelFactory
    }
}
