package com.telvavan.android.scoopandroid.common

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scooputils.NotificationPermissionUtil
import com.telvavan.android.scooputils.ScheduleAlarmPermissionUtil
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable

/**
 * Decides which permission prompt, if any, to emit after the agreement loads. Nothing is emitted
 * when the fetch yields no existing agreement.
 */
class NotificationScheduleAlarmPermissionsViewModel(
    val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Cached value from [agreementRepository] that is used during processing of
     * [NotificationScheduleAlarmPermissionsState] to determine if we should prompt the user when
     * [notificationPermissionGranted] is called before the [Consumable] is consumed.
     */
    private var agreementIncludesWorkplacePlanning: Boolean? = null

    private val permissionsStateMutableLiveData =
        MutableLiveData<Consumable<NotificationScheduleAlarmPermissionsState>>()
    val permissionsStateLiveData: LiveData<Consumable<NotificationScheduleAlarmPermissionsState>> =
        permissionsStateMutableLiveData.asLiveData()

    init {
        // Runs once per view model. Unless an existing agreement arrives, the cached flag stays
        // null and this method emits no prompt.
        agreementRepository.fetchAgreement(
            allowFailure = true
        ).doOnSuccess { result ->
            if (result != null && result is AgreementRepository.AgreementResult.ExistingAgreement) {
                // == true turns a null agreement field into false.
                agreementIncludesWorkplacePlanning = result.agreement.includesWorkplacePlanning == true
                showPermissionPromptIfNecessary(
                    includesWorkplacePlanning = result.agreement.includesWorkplacePlanning == true
                )
            }
        }.subscribe()
    }

    private fun hasNotificationPermissionDialogBeenDismissed() =
        NotificationPermissionUtil.getHasNotificationPermissionDialogBeenDismissed(
            ScoopApplication.getContext()
        )

    private fun hasScheduleAlarmPermissionDialogBeenDismissed() =
        ScheduleAlarmPermissionUtil.getHasScheduleAlarmPermissionDialogBeenDismissed(
            ScoopApplication.getContext()
        )

    /**
     * Emits a value if we should ask the user to grant a permission.
     */
    private fun showPermissionPromptIfNecessary(includesWorkplacePlanning: Boolean) {
        // Permission state is read fresh on every call, not cached.
        val alarmManager =
            (ScoopApplication.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notificationPermissionGranted =
            NotificationPermissionUtil.isNotificationPermissionGranted(
                ScoopApplication.getContext()
            )
        val canScheduleExactAlarms = ScheduleAlarmPermissionUtil.canScheduleExactAlarms(
            alarmManager
        )
        val hasNotificationPermissionDialogBeenDismissed =
            hasNotificationPermissionDialogBeenDismissed()
        val hasScheduleAlarmPermissionDialogBeenDismissed =
            hasScheduleAlarmPermissionDialogBeenDismissed()

        // At most one state is emitted per call. The alarm branch also requires notification
        // permission, so it can never come before the notification prompt.
        if (!notificationPermissionGranted && !hasNotificationPermissionDialogBeenDismissed) {
            // Always ask the Notification Permission first if we haven't already asked and the
            // permission hasn't been granted.
            permissionsStateMutableLiveData.value = Consumable(
                NotificationScheduleAlarmPermissionsState.ShowNotificationPermission
            )
        } else if (!canScheduleExactAlarms && notificationPermissionGranted &&
            !hasScheduleAlarmPermissionDialogBeenDismissed &&
            includesWorkplacePlanning
        ) {
            // Ask the user for the Schedule Alarm Permission next if we haven't already asked, the
            // permission hasn't been granted yet, they have an agreement that includes workplace
            // planning, and the Notification Permission has been granted.
            permissionsStateMutableLiveData.value = Consumable(
                NotificationScheduleAlarmPermissionsState.ShowScheduleAlarmPermission
            )
        }
    }

    /**
     * Persisted flag. Once set, showPermissionPromptIfNecessary never offers the notification
     * prompt again.
     */
    fun notificationPermissionDialogDismissed() =
        NotificationPermissionUtil.updateHasNotificationPermissionDialogBeenDismissed(
            ScoopApplication.getContext(),
            true
        )

    fun notificationPermissionGranted() {
        // Once the Notification Permission has been granted, ask if the user if they are okay with
        // granting the Schedule Alarm Permission.
        val alarmManager =
            (ScoopApplication.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val canScheduleExactAlarms =
            ScheduleAlarmPermissionUtil.canScheduleExactAlarms(alarmManager)
        // A null cache counts as false; that covers an agreement not loaded yet or not an existing
        // one. The alarm dismissed flag is not checked here.
        if (!canScheduleExactAlarms && agreementIncludesWorkplacePlanning == true) {
            permissionsStateMutableLiveData.value = Consumable(
                NotificationScheduleAlarmPermissionsState.ShowScheduleAlarmPermission
            )
        }
    }

    /**
     * Persisted flag. Once set, showPermissionPromptIfNecessary never offers the alarm prompt
     * again.
     */
    fun scheduleAlarmPermissionDialogDismissed() =
        ScheduleAlarmPermissionUtil.updateHasScheduleAlarmPermissionDialogBeenDismissed(
            ScoopApplication.getContext(),
            true
        )
}
