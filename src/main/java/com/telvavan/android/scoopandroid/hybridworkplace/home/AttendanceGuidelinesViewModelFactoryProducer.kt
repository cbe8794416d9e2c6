/*
 * Each invoke reads the attendance guidelines factory from Injector's app container at call time,
 * not when the object loads.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object AttendanceGuidelinesViewModelFactoryProducer: () -> ViewModelProvider.Factory by {
    Injector.appContainer.hybridWork.viewModel.myAttendanceGuidelinesViewModelFactory
}
