/*
 * Returns myAttendanceGuidelinesViewModelFactory, looked up on
 * Injector.appContainer.hybridWork.viewModel each time it is invoked, with nothing held here.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object AttendanceGuidelinesViewModelFactory : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return Injector.appContainer.hybridWork.viewModel.myAttendanceGuidelinesViewModelFactory
  }
}
