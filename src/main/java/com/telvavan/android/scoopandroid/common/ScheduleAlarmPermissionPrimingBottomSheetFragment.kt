package com.telvavan.android.scoopandroid.common

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.global.ScoopApplicationContextHolder
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.BottomSheetFragmentScheduleAlarmPrimingBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.util.CalendarEventNotificationAlarmsUtil
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * The priming bottom sheet shown to request the Schedule Exact Alarms permission if the user needs
 * to grant it.
 */
class ScheduleAlarmPermissionPrimingBottomSheetFragment : BottomSheetDialogFragment() {

    internal val binding by viewBinding(BottomSheetFragmentScheduleAlarmPrimingBinding::bind)

    /**
     * The view model is scoped to the host activity, so the dismissal reported below reaches
     * observers that outlive this sheet.
     */
    private val notificationScheduleAlarmPermissionsViewModel: NotificationScheduleAlarmPermissionsViewModel by activityViewModels {
        Injector.appContainer.global.viewModel.notificationScheduleAlarmPermissionViewModelFactory
    }

    // Re-checks the permission when returning from the Settings page, whatever the result
    @RequiresApi(Build.VERSION_CODES.S)
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A denied result changes nothing here, so the sheet stays open and the user can tap
        // Enable again or choose Not Now.
        requestPermissionOrDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet opens full screen and fully expanded instead of at peek height.
        configureDialogAsFullScreenExpanded(this, dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here because the dialog attaches it. The binding binds to this
        // inflated view.
        return inflater.inflate(
            R.layout.bottom_sheet_fragment_schedule_alarm_priming,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This check runs before the listeners are set, so the API 31 methods below are only
        // reachable on Android 12 and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Safety: This shouldn't really happen - to need to show this on Android 11 and below
            // Dismiss it if this was shown on a lower Android version
            ScoopLog.logError("ScheduleAlarmPermissionPrimingBottomSheetFragment should not be shown on API 30 and below")
            dismiss()
            return
        }

        binding.apply {
            // "Enable" opens the Settings Schedule Exact Alarms permission page
            buttonEnablePermission.setOnClickListener {
                openSettingsForPermission()

                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.schedulePermissionOpenSettings)
            }
            // "Not Now" notifies the view model and dismisses the bottom sheet
            buttonNotNow.setOnClickListener {
                // The view model is told before dismiss() so the dismissal is recorded even though
                // the sheet closes right after.
                notificationScheduleAlarmPermissionsViewModel.scheduleAlarmPermissionDialogDismissed()
                dismiss()

                ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.schedulePermissionNotNow)
            }
        }

        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.schedulePermissionScreenView)
    }

    /**
     * Launches the call intent for the Settings Schedule Exact Alarms permission page.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun openSettingsForPermission() {
        val intent = Intent(
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
            Uri.parse("package:${ScoopApplicationContextHolder.getBaseAppPackageName()}")
        )
        // The launcher is registered when the fragment is constructed, which is early enough for
        // the Activity Result API. Launching only happens later, from a click.
        activityResultLauncher.launch(intent)
    }

    /**
     * Checks if we can schedule exact alarms. If we can, dismiss the bottom sheet and track that
     * the permission has been granted.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun requestPermissionOrDismiss() {
        val alarmManager: AlarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val permissionGranted = CalendarEventNotificationAlarmsUtil.canScheduleExactAlarms(
            alarmManager
        )

        // Only a granted permission dismisses the sheet. Otherwise nothing happens and no event is
        // tracked.
        if (permissionGranted) {
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.schedulePermissionGranted)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScheduleAlarmPermissionPrimingBottomSheetFragment {
            return ScheduleAlarmPermissionPrimingBottomSheetFragment()
        }
    }
}
