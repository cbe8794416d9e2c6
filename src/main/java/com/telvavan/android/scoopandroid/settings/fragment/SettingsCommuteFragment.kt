/*
 * Builds the commute settings screen: a list of rows, each of which logs an analytics event and
 * slides a detail fragment into the activity's container. Clicks reach the private open* handlers
 * through listeners set in listenForClicks, and the companion entry points call the same handlers.
 * A fragment-scoped AccountSettingsViewModel is observed once the view exists. Each onResume asks
 * it to refetch the shift-working flag, and the observer shows or hides the scheduling-options row
 * from the result.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsCommuteBinding
import com.telvavan.android.scoopandroid.settings.mvp.view.SettingsPreferredCarpoolModeFragment
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountSettingsViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * The settings category listing the commute options
 */
class SettingsCommuteFragment : Fragment(R.layout.fragment_settings_commute) {

    /**
     * The binding is bound to the layout passed to the Fragment constructor. Every use below comes
     * from onViewCreated or later, or from click and observer callbacks that only exist while the
     * view does.
     */
    private val binding by viewBinding(FragmentSettingsCommuteBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(): SettingsCommuteFragment {
            return SettingsCommuteFragment()
        }

        /*
         * Entry points for SettingsCommuteClickListener and SwitchingObserver; each does what the
         * matching listener or observer set in this fragment does.
         */

        @JvmStatic
        fun openActivityAndPayments(fragment: SettingsCommuteFragment, view: View) =
            fragment.openActivityAndPayments(view)

        @JvmStatic
        fun openCarpoolFavorites(fragment: SettingsCommuteFragment, view: View) =
            fragment.openCarpoolFavorites(view)

        @JvmStatic
        fun openAddresses(fragment: SettingsCommuteFragment, view: View) = fragment.openAddresses(view)

        @JvmStatic
        fun openPreferredRoleSettings(fragment: SettingsCommuteFragment, view: View) =
            fragment.openPreferredRoleSettings(view)

        @JvmStatic
        fun openDriverSetup(fragment: SettingsCommuteFragment, view: View) = fragment.openDriverSetup(view)

        @JvmStatic
        fun openReferralScreen(fragment: SettingsCommuteFragment, view: View) =
            fragment.openReferralScreen(view)

        @JvmStatic
        fun openSchedulingOptions(fragment: SettingsCommuteFragment, view: View) =
            fragment.openSchedulingOptions(view)

        @JvmStatic
        fun onShiftWorkingChanged(fragment: SettingsCommuteFragment, isEnabled: Boolean?) {
            // A null flag is ignored, so the row keeps whatever visibility it had.
            isEnabled?.let { fragment.shouldShowSchedulingOptionsContainer(it) }
        }
    }

    private fun listenForClicks() {
        binding.apply {
            settingsActivityPayments.setOnClickListener(::openActivityAndPayments)
            settingCarpoolFavorites.setOnClickListener(::openCarpoolFavorites)
            settingsAddresses.setOnClickListener(::openAddresses)
            settingsPreferredRole.setOnClickListener(::openPreferredRoleSettings)
            settingsDriverSetup.setOnClickListener(::openDriverSetup)
            settingsReferral.setOnClickListener(::openReferralScreen)
            settingsSchedulingOptions.setOnClickListener(::openSchedulingOptions)
        }
    }

    private fun observeViewModel() {
        // ViewModelProvider(this) keys the model to this fragment, so onResume gets the same
        // instance and its refetch updates the LiveData observed here. Observing with
        // viewLifecycleOwner drops the observer when the view is destroyed, even if the fragment
        // stays on the back stack.
        val shiftWorkingViewModel = ViewModelProvider(this)[AccountSettingsViewModel::class.java]

        shiftWorkingViewModel.shiftWorkingIsEnabled.observe(
            viewLifecycleOwner,
            Observer { isEnabled ->
                isEnabled?.let { shouldShowSchedulingOptionsContainer(it) }
            }
        )
    }

    /**
     * For example, true sets VISIBLE and false sets GONE. GONE also removes the row's space from
     * the layout rather than leaving a blank gap.
     */
    private fun shouldShowSchedulingOptionsContainer(shouldShow: Boolean) {
        if (shouldShow) {
            binding.settingsSchedulingOptions.visibility = View.VISIBLE
        } else {
            binding.settingsSchedulingOptions.visibility = View.GONE
        }
    }

    private fun openSchedulingOptions(fragmentSettingsBinding: View) {
        // The analytics event is sent before the transaction, so it is logged even if the replace
        // does not complete.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.viewSchedulingOptions)
        replaceFragment(SettingsSchedulingFragment.newInstance())
    }

    /**
     * Logs the button press, then the screen view, then navigates. This screen is the only one of
     * the destinations here that also gets a sendScreen call.
     */
    private fun changePreferredCarpoolMode() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.preferredRoleSettingsView)
        val fragment = SettingsPreferredCarpoolModeFragment()
        ScoopAnalytics.getInstance().sendScreen(SettingsPreferredCarpoolModeFragment::class.java)
        replaceFragment(fragment)
    }

    /**
     * Every open* handler routes through here. The new fragment replaces the content of
     * R.id.container_fragment in the activity's fragment manager, with a horizontal slide.
     */
    private fun replaceFragment(fragment: Fragment) {
        SupportFragmentUtils.replaceFragment(
            requireActivity().supportFragmentManager,
            R.id.container_fragment,
            fragment,
            null,
            true,
            SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
        )
    }

    /**
     * The view arguments are not read. Only the side effects of logging and navigating matter.
     */
    private fun openCarpoolFavorites(vararg fragmentSettingsBinding: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.carpoolerFavoriteSettingsView)
        replaceFragment(SettingsCarpoolFavoritesFragment.newInstance(null))
    }

    private fun openPreferredRoleSettings(vararg fragmentSettingsBinding: View) {
        changePreferredCarpoolMode()
    }

    private fun openReferralScreen(vararg fragmentSettingsBinding: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.referralView)
        replaceFragment(CarpoolReferralFragment.newInstance())
    }

    private fun openDriverSetup(vararg arguments: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.driverSetupSettings)
        replaceFragment(SettingsDriverCarFragment.newInstance())
    }

    private fun openActivityAndPayments(fragmentSettingsBinding: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.paymentSettingsView)
        // The destination is told to open in its ACTIVITY state rather than any other
        // ActivityAndPaymentsScreenState.
        replaceFragment(
            SettingsActivityAndPaymentsFragment.newInstance(
                SettingsActivityAndPaymentsFragment.ActivityAndPaymentsScreenState.ACTIVITY
            )
        )
    }

    private fun openAddresses(fragmentSettingsBinding: View) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.addressSettingsView)
        replaceFragment(SettingsAddressFragment.newInstance())
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has its bottom menu hidden. Any other host is left
        // untouched.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    /**
     * The host must be an AppCompatActivity or the cast throws. If it has no support action bar,
     * nothing changes. Otherwise the bar gets the title and a back arrow.
     */
    private fun updateActionBarText(title: String?) {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.title = title
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateActionBarText(getString(R.string.commute))
        hideBottomMenu()
        // Listeners are set before observing, so the scheduling row is clickable as soon as the
        // observer makes it visible.
        listenForClicks()

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // This refetches on every resume, including a return from a detail screen via the back
        // stack, so the scheduling row reflects the latest shift-working value.
        ViewModelProvider(this)[AccountSettingsViewModel::class.java].apply {
            this.fetchShiftWorkingIsEnabled()
        }
    }
}
