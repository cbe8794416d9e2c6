/*
 * Supplies the check-in status view model factory, read from the app container through Injector on
 * every call.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object UpcomingFragmentCheckInStatusViewModelFactory :
    () -> ViewModelProvider.Factory by {
        Injector.appContainer.hybridWork.viewModel.checkInStatusViewModelFactory
    }
