/*
 * A singleton function that asks AccountViewModelFactoryProvider for an account view model factory
 * built from Injector.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

internal object UpcomingFragmentAccountViewModelFactory :
    () -> ViewModelProvider.Factory by {
        /**
         * Runs on every invoke, so the provider decides whether a new factory comes back.
         */
        AccountViewModelFactoryProvider.provideAccountViewModelFactory(Injector)
    }
