/*
 * Places a fresh SettingsBillingPaymentsView in the shared container and marks PAYMENTS as the
 * selected tab in the activity-scoped view model. The account event listener comes from
 * newInstance. onViewCreated attaches it only when it has been set, so a fragment built without
 * newInstance still shows the view, just without a listener.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingPaymentsView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding

class SettingsBillingPaymentsFragment :
    Fragment(R.layout.fragment_container) {

    private val binding by viewBinding(FragmentContainerBinding::bind)

    /**
     * This must be set through newInstance before the view is created. Otherwise the payments
     * view is created without a listener.
     */
    lateinit var accountEventListener: SettingsBillingPaymentsView.AccountEventListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentsView = SettingsBillingPaymentsView(requireContext())
        with(binding.container) {
            // Removing old children first leaves the new payments view as the container's only
            // child.
            removeAllViews()
            addView(paymentsView)
        }
        // Reading an unset lateinit property would throw UninitializedPropertyAccessException, so
        // this check skips attaching the listener instead.
        if (::accountEventListener.isInitialized) {
            paymentsView.setAccountEventListener(accountEventListener)
        }

        // Update the selected tab of the ui.
        ViewModelProvider(requireActivity())[SettingsActivityAndPaymentsViewModel::class.java]
            .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.PAYMENTS)
    }

    companion object {

        @JvmStatic
        fun newInstance(accountEventListener: SettingsBillingPaymentsView.AccountEventListener): SettingsBillingPaymentsFragment {
            val fragment = SettingsBillingPaymentsFragment()
            // The listener is stored only in this field, not in the arguments Bundle.
            fragment.accountEventListener = accountEventListener
            return fragment
        }
    }
}
