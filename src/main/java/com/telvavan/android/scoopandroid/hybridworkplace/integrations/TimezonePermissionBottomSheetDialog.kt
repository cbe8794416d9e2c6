/*
 * Shows a full-screen bottom sheet asking the user to grant calendar permissions again, and logs
 * an analytics event when it is shown and when "not now" or Google sign-in is pressed. Each button
 * hands the user's choice to a navigation view model scoped to the host activity: close and "not
 * now" report a dismissal, and the Google button reports a sign-in choice.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.integrations

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentBottomSheetTimezonePermissionBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.configureDialogAsFullScreenExpanded
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * The full screen permissions re-authenticate flow.
 */
class TimezonePermissionBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The binding wraps the view returned by onCreateView, so it is only touched from
     * onViewCreated onward.
     */
    internal val binding: FragmentBottomSheetTimezonePermissionBinding by viewBinding(
        FragmentBottomSheetTimezonePermissionBinding::bind
    )

    /**
     * Scoped to the activity, so the activity and its other fragments share this same instance and
     * can react to the choices reported here.
     */
    private val timeZonePermissionsNavigationViewModel:
            TimeZonePermissionsNavigationViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.timeZonePermissionsNavigationViewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied to the dialog before it is returned, so it opens already expanded to full
        // screen.
        configureDialogAsFullScreenExpanded(dialog)
        return dialog
    }

    /**
     * attachToRoot is false because the fragment itself attaches the returned view to the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_bottom_sheet_timezone_permission,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, so a recreated view logs the prompt again.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.viewAction.calendarRePermissionPromptView)

        binding.btnClose.setOnClickListener {
            // Unlike "not now", closing logs no event; the dialog does not dismiss itself here.
            timeZonePermissionsNavigationViewModel.onDialogDismissed()
        }

        binding.btnNotNow.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.calendarRePermissionsPromptNotRightNowClicked)
            timeZonePermissionsNavigationViewModel.onDialogDismissed()
        }

        binding.btnGoogleSignIn.setOnClickListener {
            // The "full_screen_prompt" label marks this screen as the source of the sign-in click.
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.workplacePlannerAction.buttonPress.calendarRePermissionSignInGoogleClicked(
                "full_screen_prompt")
            )
            timeZonePermissionsNavigationViewModel.onGoogleSignInSelected()
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(): TimezonePermissionBottomSheetDialog {
            return TimezonePermissionBottomSheetDialog()
        }
    }
}
