/*
 * Singleton function object that looks up the time zone permissions navigation view model factory
 * in the app-wide injector container on every call.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object TimeZonePermissionsFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return Injector.appContainer.hybridWork.viewModel
            .timeZonePermissionsNavigationViewModelFactory
    }
}
