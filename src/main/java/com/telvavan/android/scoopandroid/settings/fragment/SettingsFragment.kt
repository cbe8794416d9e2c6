/*
 * Shows the settings menu and sends each entry to its sub-screen by replacing the activity's
 * container_fragment with horizontal slide transitions. A notifications deep link passed through
 * newInstance is read in onCreate, and the messaging screen opens once the view exists. The
 * commute entry is gated: a click attaches the account observer, which detaches on the first
 * successful account. It opens commute settings only when both home and work addresses exist, and
 * otherwise the address and shift collection screen. Completion of that collection arrives through
 * an activity-scoped view model, and a true value there opens commute settings.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.activity.AddressAndShiftStatusCollectionFragment
import com.telvavan.android.scoopandroid.activity.AddressCollectionViewLocation
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.AddressAndShiftSelectionCompletionViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account

/**
 * Argument key under which the deep-link action is stored for onCreate to read.
 */
const val DEEP_LINK_ACTION = "DEEP_LINK_ACTION"

/**
 * The AccountViewModel factory of the injector.
 */
private fun injectorViewModelFactory(injector: Injector): ViewModelProvider.Factory =
    injector.getViewModelFactory()

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    companion object {

        @JvmStatic
        fun newInstance(deepLinkAction: String?): SettingsFragment = SettingsFragment().apply {
            val args = Bundle()
            args.putString("DEEP_LINK_ACTION", deepLinkAction)
            arguments = args
        }

        /*
         * Entry points for SettingsClickListener and SettingsObserver; each does what the matching
         * listener or observer set in this fragment does.
         */

        @JvmStatic
        fun onCommuteClick(fragment: SettingsFragment, view: View) {
            fragment.gateCommuteSettingsWithAddressIfNecessary()
        }

        @JvmStatic
        fun onAccountClick(fragment: SettingsFragment, view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.accountView)
            fragment.replaceFragment(SettingsAccountFragment.newInstance(null))
        }

        @JvmStatic
        fun onNotificationsClick(fragment: SettingsFragment, view: View) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.settingsNotificationsView)
            fragment.replaceFragment(SettingsMessagingFragment.newInstance())
        }

        @JvmStatic
        fun onAppearanceClick(fragment: SettingsFragment, view: View) {
            fragment.replaceFragment(SettingsAppearanceFragment.newInstance())
        }

        @JvmStatic
        fun onCommuteCompleted(fragment: SettingsFragment, isCompleted: Consumable<Boolean>) {
            // Anything other than true, including false, skips navigation.
            if (isCompleted.valueAndConsume == true) {
                fragment.showSettingsCommuteFragment()
            }
        }

        @JvmStatic
        fun onAccountResult(fragment: SettingsFragment, accountResult: ResultOf<Account, Throwable>) {
            // Reuses the same observer instance, so a success here also removes it from the
            // account LiveData.
            fragment.accountObserver.onChanged(accountResult)
        }
    }

    // Set only in onCreate from the arguments, and cleared in onViewCreated once acted on.
    private var shouldShowNotificationSettings = false

    private val binding by viewBinding(FragmentSettingsBinding::bind)
    // Fragment-scoped, unlike the activity-scoped completion view model below, so this instance
    // lives only as long as this fragment.
    private val accountViewModel by viewModels<AccountViewModel> {
        injectorViewModelFactory(Injector)
    }
    // Activity-scoped, so the completion flag sits at activity level, where fragments other than
    // this one can reach it.
    private val addressAndShiftSelectionCompletionViewModel by activityViewModels<AddressAndShiftSelectionCompletionViewModel> {
        AddressAndShiftSelectionCompletionViewModel.AddressAndShiftSelectionCompletedViewModelFactory()
    }

    // Commute settings need both home and work addresses; otherwise collect them first.
    private val accountObserver: Observer<ResultOf<Account, Throwable>> =
        Observer { accountResult ->
            if (accountResult is ResultOf.Success) {
                // Detaching on the first success makes the gate fire once per click, so later
                // emissions of the account do not navigate again. Loading or failure results keep
                // the observer waiting.
                removeAccountObserver()
                val account = accountResult.result
                // Example: an account with a home address but a null work address goes to
                // collection; with both addresses set it goes straight to commute settings.
                if (account.homeAddress == null || account.workAddress == null) {
                    showAddressAndShiftStatusCollectionFragment()
                } else {
                    showSettingsCommuteFragment()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the exact notifications deep-link string sets the flag; a missing argument
            // reads as null and leaves it false.
            if (it.getString("DEEP_LINK_ACTION", null) == getString(R.string.deep_link_notifications)) {
                shouldShowNotificationSettings = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldShowNotificationSettings) {
            // Cleared first because onViewCreated runs again whenever this fragment's view is
            // recreated, for example on returning from the back stack, and would otherwise reopen
            // messaging each time.
            shouldShowNotificationSettings = false
            replaceFragment(SettingsMessagingFragment.newInstance())
        }
        updateActionBarText(getString(R.string.settings))
        hideBottomMenu()
        listenForClicks()
        observeSettingsViewModel()
    }

    private fun hideBottomMenu() {
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    private fun listenForClicks() {
        binding.apply {
            settingsCommute.setOnClickListener { gateCommuteSettingsWithAddressIfNecessary() }
            settingsAccount.setOnClickListener {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.accountView)
                replaceFragment(SettingsAccountFragment.newInstance(null))
            }
            settingsNotifications.setOnClickListener {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.settingsNotificationsView)
                replaceFragment(SettingsMessagingFragment.newInstance())
            }
            settingsAppearance.setOnClickListener {
                replaceFragment(SettingsAppearanceFragment.newInstance())
            }
        }
    }

    private fun updateActionBarText(textToUse: String) {
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return
        actionBar.title = textToUse
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    private fun replaceFragment(fragment: Fragment) {
        SupportFragmentUtils.replaceFragment(
            requireActivity().supportFragmentManager,
            R.id.container_fragment,
            fragment,
            null,
            true,
            SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL,
        )
    }

    private fun observeSettingsViewModel() {
        // Observing with viewLifecycleOwner ties the subscription to the current view instead of
        // the fragment instance.
        addressAndShiftSelectionCompletionViewModel.addressAndShiftSelectionCompleted.observe(
            viewLifecycleOwner,
        ) { isCompleted: Consumable<Boolean> ->
            if (isCompleted.valueAndConsume == true) {
                showSettingsCommuteFragment()
            }
        }
    }

    private fun gateCommuteSettingsWithAddressIfNecessary() =
        accountViewModel.account.observe(viewLifecycleOwner, accountObserver)

    private fun removeAccountObserver() = accountViewModel.account.removeObserver(accountObserver)

    private fun showAddressAndShiftStatusCollectionFragment() {
        val instance = AddressAndShiftStatusCollectionFragment.getInstance(AddressCollectionViewLocation.SETTINGS)
        // Built by hand rather than through replaceFragment, so the collection screen also becomes
        // the primary navigation fragment and is added to the back stack.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        SupportFragmentUtils.setSlideTransitions(transaction, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL)
        transaction.setPrimaryNavigationFragment(instance)
            .replace(R.id.container_fragment, instance, null)
            .addToBackStack(null)
            .commit()
    }

    private fun showSettingsCommuteFragment() {
        // Reached both from an account with both addresses and from a completed collection, so
        // each path logs the commute view event.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.settingsCommuteView)
        replaceFragment(SettingsCommuteFragment.newInstance())
    }
}
