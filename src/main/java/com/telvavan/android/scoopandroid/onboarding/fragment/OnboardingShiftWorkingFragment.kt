/*
 * Shows the onboarding question of whether the user works shifts, with yes and no buttons, a
 * detail text and a next button, all driven by an OnboardingShiftWorkingViewModel taken from the
 * activity's ViewModelProvider. Each tap sends an analytics track event and then calls into the
 * view model. The view model's three LiveData streams flow back to set the buttons' selected state
 * and the detail text. onViewCreated sends the screen event, registers observers before click
 * listeners and sets the action bar title.
 */
package com.telvavan.android.scoopandroid.onboarding.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentOnboardingShiftWorkingSelectionBinding
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.onboarding.viewmodel.OnboardingShiftWorkingViewModel
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.utility.TrackEvent

class OnboardingShiftWorkingFragment :
    Fragment(R.layout.fragment_onboarding_shift_working_selection) {

    /**
     * Built by the viewBinding delegate using the generated bind method on the layout passed to
     * the constructor; the companion functions reach this private property through the fragment
     * they are handed.
     */
    private val binding: FragmentOnboardingShiftWorkingSelectionBinding by viewBinding(FragmentOnboardingShiftWorkingSelectionBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance() : OnboardingShiftWorkingFragment {
            return OnboardingShiftWorkingFragment()
        }

        /*
         * Steps of OnboardingShiftWorkingClickListener and OnboardingShiftWorkingObserver; each
         * does what the matching listener or observer set below does.
         */

        @JvmStatic
        fun onNoButtonClicked(viewModel: OnboardingShiftWorkingViewModel, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.disableShiftWorkingScheduling)
            viewModel.setNoButtonSelected(true)
        }

        @JvmStatic
        fun onYesButtonClicked(viewModel: OnboardingShiftWorkingViewModel, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.enableShiftWorkingScheduling)
            viewModel.setYesButtonSelected(true)
        }

        @JvmStatic
        fun onNextButtonClicked(viewModel: OnboardingShiftWorkingViewModel, view: View?) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.shiftWorkingSchedulingContinue)
            viewModel.saveShiftWorkingSelection(AccountManager.Instance)
        }

        @JvmStatic
        fun onNoButtonSelectedChanged(fragment: OnboardingShiftWorkingFragment, isSelected: Boolean?) {
            // A null value leaves the button's current selected state as it is.
            isSelected?.let { fragment.binding.btnOnboardingShiftWorkingNoButton.isSelected = isSelected }
        }

        @JvmStatic
        fun onYesButtonSelectedChanged(fragment: OnboardingShiftWorkingFragment, isSelected: Boolean?) {
            isSelected?.let { fragment.binding.btnOnboardingShiftWorkingYesButton.isSelected = isSelected }
        }

        @JvmStatic
        fun onButtonDetailChanged(fragment: OnboardingShiftWorkingFragment, resourceId: Int?) {
            resourceId?.let {
                // The value is a string resource id resolved through the fragment's resources,
                // which requires the fragment to be attached to a context.
                fragment.binding.btnOnboardingShiftWorkingButtonDetail.text = fragment.resources.getString(resourceId)
            }
        }
    }

    private fun listenForClicks() {
        // Scoped to the activity rather than the fragment, so every fragment of the same activity
        // shares one instance and the selection outlives this fragment's view.
        val viewModel = ViewModelProvider(requireActivity())[OnboardingShiftWorkingViewModel::class.java]
        binding.btnOnboardingShiftWorkingNoButton.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.disableShiftWorkingScheduling)
            // Both choice buttons only ever pass true; nothing here clears the other button, whose
            // state changes only through the LiveData observed below.
            viewModel.setNoButtonSelected(true)
        }
        binding.btnOnboardingShiftWorkingYesButton.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.enableShiftWorkingScheduling)
            viewModel.setYesButtonSelected(true)
        }
        binding.btnOnboardingShiftSelectionNext.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.registrationAction.buttonPress.shiftWorkingSchedulingContinue)
            // Saving is handed to the view model with the shared AccountManager; this fragment
            // does no navigation of its own after the call.
            viewModel.saveShiftWorkingSelection(AccountManager.Instance)
        }
    }

    private fun observeViewModel() {
        val viewModel = ViewModelProvider(requireActivity())[OnboardingShiftWorkingViewModel::class.java]
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so binding is not used after that; null emissions are skipped.
        viewModel.noButtonSelectedLiveData.observe(viewLifecycleOwner) { isSelected ->
            isSelected?.let { binding.btnOnboardingShiftWorkingNoButton.isSelected = isSelected }
        }
        viewModel.yesButtonSelectedLiveData.observe(viewLifecycleOwner) { isSelected ->
            isSelected?.let { binding.btnOnboardingShiftWorkingYesButton.isSelected = isSelected }
        }
        viewModel.buttonDetailLiveData.observe(viewLifecycleOwner) { resourceId ->
            resourceId?.let { binding.btnOnboardingShiftWorkingButtonDetail.text = resources.getString(resourceId) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ShiftWorkingSchedulingScreenRegistration)
        // Because the view model is activity-scoped, values it already holds are delivered again
        // to this new view once it starts, restoring the button states and detail text.
        observeViewModel()
        listenForClicks()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.onboarding_shift_working_title)
    }
}
