/*
 * Shows one settings billing screen, chosen by the enum given to newInstance: payments, activity
 * history or carpool credits. On view creation it sets the action bar, hides the bottom menu, gets
 * the activity-scoped view model, observes its result, error and selected-tab LiveData, and only
 * then asks it to load the account and card's last four digits. Each loaded result replaces the
 * container's content with a new SettingsBillingView in the matching state, and later tab
 * selections are passed on to that view. A load error is logged and the screen is left by a back
 * press, and each resume marks the carpool credit values invalid on AccountManager.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsActivityAndPaymentsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.repositories.CreditCardRepository
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountAndCreditCardLastFour
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs

class SettingsActivityAndPaymentsFragment :
    Fragment(R.layout.fragment_settings_activity_and_payments) {

    /**
     * Read only while the fragment has a view: by setView and getBillingView, which run from
     * observers tied to the view lifecycle.
     */
    private val binding by viewBinding(
        FragmentSettingsActivityAndPaymentsBinding::bind
    )

    /**
     * Set only by newInstance and read by setView; a fragment that the system rebuilt without it
     * closes in onViewCreated.
     */
    lateinit var activityAndPaymentsScreenState: ActivityAndPaymentsScreenState
    var progressDialog: ProgressDialog? = null
    /**
     * Back stack depth when the view was created; if it is 2 and another screen pushes it to 3,
     * popping back to 2 sets this fragment's title again.
     */
    private var startingBackStackEntryCount = 0

    /**
     * setView maps each value to one SettingsBillingView.ViewState, with ACTIVITY shown as
     * History.
     */
    enum class ActivityAndPaymentsScreenState {
        PAYMENTS,
        ACTIVITY,
        CARPOOL_CREDITS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (phone turned, app restored), it has no screen state to show: its
        // back stack entry is popped, back to the screen beneath, or the activity it opened in ends.
        if (!::activityAndPaymentsScreenState.isInitialized) {
            if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
            else requireActivity().finish()
            return
        }
        updateActionBarText(getString(R.string.settings_activity_and_payments))
        hideBottomMenu()

        progressDialog = Dialogs.greenBoxProgressDialog(requireContext())

        // Scoped to the activity, so other fragments of the same activity get this same model and
        // can drive selectedBillingTabLiveData.
        val model = ViewModelProvider(requireActivity())
            .get(SettingsActivityAndPaymentsViewModel::class.java)

        // Every emission rebuilds the billing view, so reloading resets whatever state the
        // previous view held.
        model.accountAndCreditCardLastFourLiveData.observe(
            viewLifecycleOwner
        ) { accountAndCreditCardLastFour ->
            hideProgressDialog()
            setView(accountAndCreditCardLastFour!!)
        }
        model.throwableLiveData.observe(
            viewLifecycleOwner
        ) { throwable ->
            hideProgressDialog()
            ErrorHandler.logError(throwable)
            // Leaves the screen instead of showing an empty container.
            requireActivity().onBackPressed()
        }

        val repository = Injector.appContainer.global.repository

        // Called after the observers are in place; LiveData also gives a value already held by the
        // shared model to these new observers.
        model.getAccountAndCreditCardLastFour(repository.accountRepository, CreditCardRepository)

        // Needs setView to have put the billing view in the container first, because
        // getBillingView reads it from there.
        model.selectedBillingTabLiveData.observe(
            viewLifecycleOwner
        ) { selectedTab ->
            setTabState(selectedTab!!)
        }

        // Restore the action bar title whenever the back stack returns to this fragment's level
        updateActionbarUsingBackStackCount()
    }

    /**
     * setView keeps exactly one child in the container, so index 0 is the current billing view;
     * with an empty container the cast fails.
     */
    private fun getBillingView(): SettingsBillingView {
        return binding.settingsActivityPaymentsContainer.getChildAt(
            0
        ) as SettingsBillingView
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has a bottom menu to hide; any other host is left
        // unchanged.
        if (requireActivity() is AccountActivity) {
            val activity = requireActivity() as AccountActivity
            activity.setBottomMenuVisibility(false)
        }
    }

    /**
     * Does nothing when the dialog is null or not showing, so both the data and the error path can
     * call it.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null &&
            (progressDialog as ProgressDialog).isShowing) {
            (progressDialog as ProgressDialog).dismiss()
        }
    }

    private fun setTabState(selectedTab: SettingsBillingView.SelectedTab) {
        getBillingView().setSelectedTab(selectedTab)
    }

    private fun setView(accountAndCreditCardLastFour: AccountAndCreditCardLastFour) {
        val billingView = SettingsBillingView(
            context,
            accountAndCreditCardLastFour.creditCardLastFour,
            accountAndCreditCardLastFour.account
        )
        // Clearing first keeps the container at one child, which getBillingView relies on.
        binding.settingsActivityPaymentsContainer.removeAllViews()
        binding.settingsActivityPaymentsContainer.addView(billingView)

        when (activityAndPaymentsScreenState) {
            ActivityAndPaymentsScreenState.PAYMENTS -> {
                billingView.showViewState(SettingsBillingView.ViewState.Payments)
            }
            ActivityAndPaymentsScreenState.ACTIVITY -> {
                billingView.showViewState(SettingsBillingView.ViewState.History)
            }
            ActivityAndPaymentsScreenState.CARPOOL_CREDITS -> {
                billingView.showViewState(SettingsBillingView.ViewState.CarpoolCredits)
            }
        }
    }

    private fun updateActionBarText(text: String) {
        // Assumes the host is an AppCompatActivity; with no action bar, the title and up arrow are
        // left as they are.
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar ?: return
        supportActionBar.title = text
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    private fun updateActionbarUsingBackStackCount() {
        startingBackStackEntryCount = requireActivity().supportFragmentManager.backStackEntryCount
        // The isAdded check stops getString and requireActivity from running once the fragment is
        // detached from its activity.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener {
            if (isAdded && requireActivity().supportFragmentManager.backStackEntryCount ==
                startingBackStackEntryCount) {
                updateActionBarText(getString(R.string.settings_activity_and_payments))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val accountManager = AccountManager.Instance

        // Runs on every resume, including the return from a screen pushed over this one.
        accountManager.invalidateCarpoolCreditEstimate()
        accountManager.invalidateCarpoolCredits()
    }

    companion object {
        /**
         * Stores the state on the instance itself rather than in fragment arguments.
         */
        @JvmStatic
        fun newInstance(
            activityAndPaymentsScreenState: ActivityAndPaymentsScreenState
        ): SettingsActivityAndPaymentsFragment {
            val fragment = SettingsActivityAndPaymentsFragment()
            fragment.activityAndPaymentsScreenState = activityAndPaymentsScreenState
            return fragment
        }

        /*
         * Entry points for SettingsActivityAndPaymentsObserver; each does what the matching
         * observer set in onViewCreated does.
         */

        @JvmStatic
        fun handleAccountLoaded(
            fragment: SettingsActivityAndPaymentsFragment,
            accountAndCreditCardLastFour: AccountAndCreditCardLastFour
        ) {
            fragment.hideProgressDialog()
            fragment.setView(accountAndCreditCardLastFour)
        }

        @JvmStatic
        fun handleLoadError(fragment: SettingsActivityAndPaymentsFragment, throwable: Throwable) {
            fragment.hideProgressDialog()
            ErrorHandler.logError(throwable)
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun handleBillingTabSelected(
            fragment: SettingsActivityAndPaymentsFragment,
            selectedTab: SettingsBillingView.SelectedTab
        ) {
            fragment.setTabState(selectedTab)
        }
    }
}
