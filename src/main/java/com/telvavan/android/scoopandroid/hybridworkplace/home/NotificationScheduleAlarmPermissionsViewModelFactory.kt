/*
 * Looks up notificationScheduleAlarmPermissionViewModelFactory under the container's global
 * ViewModel group on every invoke, unlike the hybrid-work factories beside it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector

internal object NotificationScheduleAlarmPermissionsViewModelFactory :
  Function0<ViewModelProvider.Factory> {
  override fun invoke():
    ViewModelProvider.Factory = Injector.appContainer.global.viewModel.notificationScheduleAlarmPermissionViewModelFactory
}
