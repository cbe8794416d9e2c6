/*
 * A bottom sheet, shown full-screen and expanded, that asks the user to allow notifications on
 * Android 13 and later. The enable button dismisses if the permission is already granted and
 * otherwise launches the system request. After a denial, the result callback records the first one
 * and dismisses, but a later one opens the app's system settings. Not Now dismisses, and each of
 * these actions, plus showing the screen, sends an analytics event. On older versions the sheet
 * logs an error and dismisses without wiring its buttons.
 */
package com.telvavan.android.scoopandroid.common

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.global.ScoopApplicationContextHolder
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.BottomSheetFragmentNotificationPermissionPrimingBinding
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.NotificationPermissionUtil
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent

class NotificationPermissionPrimingBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The binding attaches to the view returned by onCreateView, so it may only be used once that
     * view exists.
     */
    internal val binding by viewBinding(
        BottomSheetFragmentNotificationPermissionPrimingBinding::bind
    )

    /**
     * registerForActivityResult must run before the fragment is created, which is why this is a
     * property initializer and not code inside a click handler.
     */
    private val requestPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted.not()) {
                // A second denial sends the user to the app's system settings
                if (NotificationPermissionUtil.getHasDeniedNotificationPermission(requireContext())) {
                    // On the first denial the stored flag is false, so it is set to true and the
                    // sheet dismisses. On the second denial the flag is true, so settings open and
                    // the sheet stays shown.
                    val settingsIntent =
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ).apply {
                            // A "package" URI carrying the app's package name points the details
                            // settings screen at this app.
                            data = Uri.fromParts(
                                "package",
                                ScoopApplicationContextHolder.getBaseAppPackageName(),
                                null
                            )
                        }
                    startActivity(settingsIntent)
                } else {
                    NotificationPermissionUtil.updateHasDeniedNotificationPermission(requireContext(), true)
                    dismiss()
                }
            } else {
                dismiss()

                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent
                        .workplacePlannerAction
                        .buttonPress
                        .notificationPermissionGranted
                )
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is set to full-screen and expanded before it is returned and shown.
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    /**
     * Only inflation happens here; the binding delegate binds this view lazily on first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_fragment_notification_permission_priming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission, so
        // the request path exists only from there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ScoopLog.logError("NotificationPermissionPrimingBottomSheetFragment should not be shown on Android 12 and below")
            dismiss()
        } else {
            binding.buttonEnablePermission.setOnClickListener {
                checkNotificationPermissionAndRequestPermission()

                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent
                        .workplacePlannerAction
                        .buttonPress
                        .notificationPermissionEnableNotifications
                )
            }

            binding.buttonNotNow.setOnClickListener {
                dismiss()

                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent
                        .workplacePlannerAction
                        .buttonPress
                        .notificationPermissionNotNow
                )
            }

            // The screen-view event is sent only when the sheet actually stays on screen, not on
            // the early dismiss path.
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent
                    .workplacePlannerAction
                    .viewAction
                    .notificationPermissionScreenView
            )
        }
    }

    /**
     * If the permission is already granted, the sheet dismisses with no system prompt. Otherwise
     * the outcome arrives later in the requestPermission callback.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkNotificationPermissionAndRequestPermission() {
        when {
            NotificationPermissionUtil.isNotificationPermissionGranted(requireContext()) -> dismiss()
            else -> requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationPermissionPrimingBottomSheetFragment =
            NotificationPermissionPrimingBottomSheetFragment()

        /**
         * Click handlers of NotificationPermissionClickListener; they do what the button listeners
         * set in onViewCreated do.
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        fun onEnablePermissionClicked(fragment: NotificationPermissionPrimingBottomSheetFragment, view: View) {
            // This calls a private member, which a companion object may do because it is nested in
            // the class. The TIRAMISU requirement passes on to callers.
            fragment.checkNotificationPermissionAndRequestPermission()

            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent
                    .workplacePlannerAction
                    .buttonPress
                    .notificationPermissionEnableNotifications
            )
        }

        @JvmStatic
        fun onNotNowClicked(fragment: NotificationPermissionPrimingBottomSheetFragment, view: View) {
            // Unlike onEnablePermissionClicked, this handler has no API requirement, since it only
            // dismisses and logs.
            fragment.dismiss()

            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent
                    .workplacePlannerAction
                    .buttonPress
                    .notificationPermissionNotNow
            )
        }
    }
}
