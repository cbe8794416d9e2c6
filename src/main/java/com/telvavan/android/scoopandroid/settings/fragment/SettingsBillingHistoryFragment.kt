/*
 * Shows the billing activity history for one account inside the shared fragment_container layout,
 * and marks ACTIVITY as the selected tab in the activity-scoped
 * SettingsActivityAndPaymentsViewModel. The account and history listener are set by newInstance
 * before the view exists, and onViewCreated goes back if there is no account. The history view
 * gets startWorkEmailFlow as a callback. Once that runs, the WorkEmailFlowController it stores is
 * polled for a company email only while the fragment is resumed. The controller's callbacks hide
 * the view's company engagement header when a work email is entered or a company is found.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingHistoryView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingHistoryView.BillingHistoryListener
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.workemailflow.WorkEmailFlowController
import com.telvavan.android.scoopandroid.workemailflow.WorkEmailFlowController.AccountCheckStatus
import com.telvavan.scoopapi.api.Account

class SettingsBillingHistoryFragment : Fragment(R.layout.fragment_container) {

    /**
     * The binding's container holds a single child, which onViewCreated replaces with the history
     * view.
     */
    private val binding by viewBinding(FragmentContainerBinding::bind)

    /**
     * Stays null until startWorkEmailFlow runs, so onPause and onResume do nothing before the flow
     * starts.
     */
    private var workEmailFlowController: WorkEmailFlowController? = null

    private var account: Account? = null
    private var billingHistoryListener: BillingHistoryListener? = null

    /**
     * Reads the container's first child with a safe cast, so this returns null if the container is
     * empty or holds another view type.
     */
    private fun getHistoryView(): SettingsBillingHistoryView? =
        binding.container.getChildAt(0) as? SettingsBillingHistoryView

    /**
     * Does nothing when getHistoryView returns null.
     */
    private fun hideCompanyEngagementHeader() {
        getHistoryView()?.hideCompanyEngagementHeader()
    }

    private fun startWorkEmailFlow() {
        // Each call builds a new controller and overwrites the field, so later callbacks and
        // lifecycle calls act on the newest one.
        workEmailFlowController =
            WorkEmailFlowController(
                requireContext(),
                object : WorkEmailFlowController.WorkEmailFlowCompleteListener {
                    override fun buttonPressedOnVerifyEmailPrompt() {
                        // The status is set to checkingForAccountUpdate before polling starts, so
                        // it matches the running check.
                        workEmailFlowController?.currentAccountCheckStatus = AccountCheckStatus.checkingForAccountUpdate
                        workEmailFlowController?.startCheckingForCompanyEmail()
                    }

                    override fun didEnterWorkEmail() {
                        hideCompanyEngagementHeader()
                    }

                    override fun hasCompany(updatedAccount: Account) {
                        // Once a company is found, polling stops and the status goes back to
                        // notCheckingForAccountUpdate before the header is hidden and the toast is
                        // shown.
                        workEmailFlowController?.stopCheckingForCompanyEmail()
                        workEmailFlowController?.currentAccountCheckStatus =
                            AccountCheckStatus.notCheckingForAccountUpdate

                        hideCompanyEngagementHeader()

                        Dialogs.toast(context!!.getString(R.string.work_email_company_added))
                    }

                    override fun shouldStopRefreshing() {
                        // Stops polling only and leaves currentAccountCheckStatus as it is.
                        workEmailFlowController?.stopCheckingForCompanyEmail()
                    }
                },
            )
    }

    override fun onPause() {
        // Stopping here and restarting in onResume keeps the check running only while the fragment
        // is in the foreground.
        workEmailFlowController?.stopCheckingForCompanyEmail()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        workEmailFlowController?.startCheckingForCompanyEmail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The account is set only through newInstance, so a fragment built any other way takes the
        // back path below.
        account?.let { nonNullAccount ->
            val historyView = SettingsBillingHistoryView(context, ::startWorkEmailFlow, nonNullAccount)
            historyView.setListener(billingHistoryListener)
            with(binding.container) {
                // Clearing the container first keeps the history view at index 0, which
                // getHistoryView relies on.
                removeAllViews()
                addView(historyView)
            }

            // Update the selected tab of the ui.
            ViewModelProvider(requireActivity())[SettingsActivityAndPaymentsViewModel::class.java]
                .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.ACTIVITY)
        } ?: run {
            // If no account exists, just go back
            requireActivity().onBackPressed()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            account: Account,
            billingHistoryListener: BillingHistoryListener,
        ): SettingsBillingHistoryFragment {
            val fragment = SettingsBillingHistoryFragment()
            // Both values are written straight to fields, not to the fragment's arguments Bundle.
            fragment.account = account
            fragment.billingHistoryListener = billingHistoryListener
            return fragment
        }
    }
}
