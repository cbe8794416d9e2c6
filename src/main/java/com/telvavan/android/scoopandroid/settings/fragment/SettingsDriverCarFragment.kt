/*
 * Shows the driver's car settings by placing a SettingsDriverCarView inside this fragment's
 * container, built from the account held by the activity-scoped AccountViewModel. The account
 * LiveData drives setup: each successful result goes through setUpView, which builds the view only
 * once and registers the fragment as its listener. The view then calls back onClose to go back and
 * onViewStateChange to hide the keyboard. onViewCreated also sets the action bar title and hides
 * the AccountActivity bottom menu.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.view.SettingsDriverCarView
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.Account

/**
 * The Fragment that hosts the [SettingsDriverCarView] for the driver's car.
 */
class SettingsDriverCarFragment : Fragment(R.layout.fragment_container),
    SettingsDriverCarView.DriverCarListener {

    /**
     * Scoped to the host activity, so the account loaded there is shared with this fragment
     * instead of being fetched again.
     */
    private val accountViewModel: AccountViewModel by activityViewModels {
        Injector.viewModelFactory()
    }

    private val binding: FragmentContainerBinding by viewBinding(FragmentContainerBinding::bind)

    // region Listeners ------------------------------------------------------------------------------------------------

    override fun onClose() {
        requireActivity().onBackPressed()
    }

    // endregion

    // region Lifecycle Callbacks --------------------------------------------------------------------------------------

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Results other than Success are ignored, so the container stays as laid out until an
        // account arrives.
        accountViewModel.account.observe(viewLifecycleOwner) { result ->
            if (result is ResultOf.Success) {
                setUpView(result.result)
            }
        }
        updateActionBarText(getString(R.string.driver_car_action_bar_title))
        hideBottomMenu()
    }

    override fun onViewStateChange() {
        ViewUtils.hideKeyboard(requireActivity())
    }

    // endregion Lifecycle Callbacks

    // region Private --------------------------------------------------------------------------------------------------

    private fun setUpView(account: Account) {
        // The account LiveData can emit again, for example a second Success after an update; the
        // early return keeps the existing view instead of rebuilding it with the newer account.
        if (binding.container.getChildAt(0) is SettingsDriverCarView) {
            // This view has already been set up
            return
        }
        val driverCarView = SettingsDriverCarView(requireContext(), account)
        binding.container.apply {
            removeAllViews()
            addView(driverCarView)
        }
        // Set after the view is attached, so onClose and onViewStateChange reach this fragment.
        driverCarView.setListener(this)
    }

    private fun updateActionBarText(title: String) {
        // Assumes an AppCompatActivity host, since the cast throws otherwise; without a support
        // action bar nothing is changed.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return
        actionBar.title = title
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    private fun hideBottomMenu() {
        // Other host activities keep their bottom menu as it is.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    // endregion Private

    // region Companion Object -----------------------------------------------------------------------------------------

    companion object {

        @JvmStatic
        fun newInstance(): SettingsDriverCarFragment = SettingsDriverCarFragment()

        /**
         * Entry point for SwitchingObserver; does what the account observer set in
         * onViewCreated does.
         */
        @JvmStatic
        fun onAccountResult(fragment: SettingsDriverCarFragment, result: ResultOf<Account, Throwable>) {
            // Failure and other non-success results leave the view untouched, as in the observer.
            if (result is ResultOf.Success) {
                fragment.setUpView(result.result)
            }
        }
    }

    // endregion Companion Object
}
