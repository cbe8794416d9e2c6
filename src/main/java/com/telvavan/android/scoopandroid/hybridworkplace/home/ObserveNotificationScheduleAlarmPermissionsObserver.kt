/*
 * Turns permission-state events into navigation. Each Consumable's value is taken once through
 * valueAndConsume, and each of the two prompt states opens its matching dialog through the
 * fragment's homeNavigator.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import com.telvavan.android.scoopandroid.common.NotificationScheduleAlarmPermissionsState
import com.telvavan.android.scooputils.mvvmutils.Consumable

internal class ObserveNotificationScheduleAlarmPermissionsObserver(
  private val fragment: TodayFragment
) : (Consumable<NotificationScheduleAlarmPermissionsState>) -> Unit {
  override operator fun invoke(permissionStateConsumable: Consumable<NotificationScheduleAlarmPermissionsState>) {
    // A null value means there is nothing to act on, so the observer returns without navigating.
    val permissionState =
      permissionStateConsumable.valueAndConsume ?: return

    when (permissionState) {
      // Navigation is posted to the root view's message queue rather than run inside the observer
      // call.
      NotificationScheduleAlarmPermissionsState.ShowNotificationPermission ->
        fragment.binding.root.post { showNotificationPermissionDialog(fragment) }
      NotificationScheduleAlarmPermissionsState.ShowScheduleAlarmPermission ->
        fragment.binding.root.post { showScheduleAlarmPermissionDialog(fragment) }
      else -> Unit
    }
  }

  companion object {
    fun showScheduleAlarmPermissionDialog(fragment: TodayFragment) =
      fragment.homeNavigator.toScheduleAlarmPermissionDialog()

    fun showNotificationPermissionDialog(fragment: TodayFragment) =
      fragment.homeNavigator.toNotificationPermissionDialog()
  }
}
