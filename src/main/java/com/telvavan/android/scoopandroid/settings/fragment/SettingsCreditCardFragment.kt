/*
 * Shows the credit card form of OnboardingCreditCardView in its Settings mode, filling the generic
 * container layout. The Account and card last-four travel through the fragment arguments from
 * newInstance to onViewCreated. With an account present, it also sets the activity-scoped billing
 * view model's tab state to GONE and retitles the action bar. Without one, it pops straight back.
 * Both the cancel and next callbacks from the view simply go back.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingCreditCardView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.scoopapi.api.Account

/**
 * These keys are shared between newInstance and onViewCreated and must match on both sides.
 */
const val ACCOUNT_KEY = "ACCOUNT"
const val CREDIT_CARD_KEY = "CREDIT_CARD"

class SettingsCreditCardFragment :
    Fragment(R.layout.fragment_container),
    AccountBaseFragment.CancelOrNextListener {

    /**
     * Both fields are public and stay null until onViewCreated reads the arguments.
     */
    var account: Account? = null
    var creditCardLastFour: String? = null
    private val binding by viewBinding(FragmentContainerBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(
            account: Account,
            creditCardLastFour: String?
        ): SettingsCreditCardFragment {
            val fragment = SettingsCreditCardFragment()
            val args = Bundle()
            args.putParcelable(ACCOUNT_KEY, account)
            // A null last-four is stored as-is, and getString later returns null for it.
            args.putString(CREDIT_CARD_KEY, creditCardLastFour)
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateActionBarText(title: String?) {
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            it.title = title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are absent, the fields keep their current values, which are null unless
        // set from outside.
        if (arguments != null) {
            account = requireArguments().getParcelable(ACCOUNT_KEY)
            creditCardLastFour = requireArguments().getString(CREDIT_CARD_KEY)
        }
        account?.let { account ->
            val creditCardView = OnboardingCreditCardView(
                requireContext(),
                account,
                OnboardingCreditCardView.Mode.Settings,
                creditCardLastFour
            )
            creditCardView.setListener(this)
            // The container is cleared first so the credit card view is its only child.
            binding.container.removeAllViews()
            binding.container.addView(creditCardView)
            // This view model is scoped to the activity, so the GONE tab state is visible to any
            // other fragment in the same activity that reads this model.
            ViewModelProvider(requireActivity()).get(SettingsActivityAndPaymentsViewModel::class.java)
                .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.GONE)
            updateActionBarText(getString(R.string.billing_actionbar_credit))
        } ?: run {
            // With no account there is nothing to show, so the screen closes at once.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Cancelling and finishing behave the same way: both return to the previous screen.
     */
    override fun onCancelSelected() {
        requireActivity().onBackPressed()
    }

    override fun onNextSelected() {
        requireActivity().onBackPressed()
    }
}
