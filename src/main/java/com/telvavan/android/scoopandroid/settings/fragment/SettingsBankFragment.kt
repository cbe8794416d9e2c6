/*
 * Hosts a SettingsBankView inside the generic container layout and sets the action bar title for
 * the bank screen. It registers itself as the view's cancel/next listener, and both callbacks
 * simply go back through the activity's onBackPressed. It also tells the activity-scoped
 * SettingsActivityAndPaymentsViewModel to hide the billing tabs with SelectedTab.GONE while this
 * screen is shown.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.FragmentContainerBinding
import com.telvavan.android.scoopandroid.settings.view.SettingsBankView
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingView
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsActivityAndPaymentsViewModel
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * The Fragment for [SettingsBankView].
 */
class SettingsBankFragment :
    Fragment(R.layout.fragment_container),
    AccountBaseFragment.CancelOrNextListener {
    private val binding: FragmentContainerBinding by viewBinding(FragmentContainerBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val viewToAdd = SettingsBankView(context)
        viewToAdd.setListener(this)

        // Clearing the container first means it holds only the bank view.
        binding.container.removeAllViews()
        binding.container.addView(viewToAdd)

        // Update the SettingsActivityAndPaymentsViewModel with the billing tab state for this screen.
        ViewModelProvider(requireActivity())[SettingsActivityAndPaymentsViewModel::class.java]
            .updateSettingsBillingTabState(SettingsBillingView.SelectedTab.GONE)

        updateActionBarText(getString(R.string.billing_actionbar_bank))
    }

    /**
     * Only the title is changed; the home-as-up arrow stays as the activity set it, and nothing
     * happens when there is no support action bar.
     */
    private fun updateActionBarText(text: String) {
        val actionBar =
            (requireActivity() as AppCompatActivity).supportActionBar ?: return
        actionBar.title = text
    }

    // CancelOrNextListener methods

    override fun onCancelSelected() {
        requireActivity().onBackPressed()
    }

    /**
     * Next leaves the screen the same way as cancel.
     */
    override fun onNextSelected() {
        requireActivity().onBackPressed()
    }

    companion object {

        @JvmStatic
        fun newInstance(): SettingsBankFragment {
            return SettingsBankFragment()
        }
    }
}
