/*
 * Shows the detail of one transaction for an account by placing a SettingsBillingDetailView in the
 * generic container layout. newInstance fills the account and transaction fields, and
 * onViewCreated hands them to the view. It then sets the activity-scoped billing tab state to
 * ACTIVITY.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingDetailView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Transaction

/**
 * The Fragment for [SettingsBillingDetailView].
 */
class SettingsBillingDetailFragment : Fragment(R.layout.fragment_container) {
    private val binding: FragmentContainerBinding by viewBinding(FragmentContainerBinding::bind)
    /**
     * Must be set before onViewCreated runs, as newInstance does; reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var account: Account
    lateinit var transaction: Transaction

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val viewToAdd = SettingsBillingDetailView(context, transaction, account)

        // Clearing the container first leaves the detail view as its only child.
        binding.container.removeAllViews()
        binding.container.addView(viewToAdd)

        // Update the SettingsActivityAndPaymentsViewModel with the billing tab state for this screen.
        ViewModelProvider(requireActivity())[SettingsActivityAndPaymentsViewModel::class.java]
            .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.ACTIVITY)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            account: Account,
            transaction: Transaction
        ): SettingsBillingDetailFragment {
            // The fields are assigned right after construction, before the fragment manager can
            // create the fragment's view.
            val fragment = SettingsBillingDetailFragment()
            fragment.transaction = transaction
            fragment.account = account
            return fragment
        }
    }
}
