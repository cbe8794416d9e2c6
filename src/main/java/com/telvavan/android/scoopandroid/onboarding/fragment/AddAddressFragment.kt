package com.telvavan.android.scoopandroid.onboarding.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ToolbarLayoutContainerBinding
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel
import com.telvavan.android.scoopandroid.settings.view.SettingsAddAddressView
import com.telvavan.android.scoopandroid.utility.viewBinding

/**
 * Fragment that shows a [SettingsAddAddressView]
 */
class AddAddressFragment
    : Fragment(R.layout.toolbar_layout_container) {

    private lateinit var settingsAddAddressViewModel: SettingsAddAddressViewModel
    private val binding : ToolbarLayoutContainerBinding by viewBinding(ToolbarLayoutContainerBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance(viewModel: SettingsAddAddressViewModel): AddAddressFragment {
            val fragment = AddAddressFragment()

            // The view model is set only through this factory; a fragment that the system rebuilt
            // without it leaves in onViewCreated.
            fragment.settingsAddAddressViewModel = viewModel

            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system, it has no view model: its back stack entry is popped, back to
        // the address entry screen.
        if (!::settingsAddAddressViewModel.isInitialized) {
            parentFragmentManager.popBackStack()
            return
        }

        val settingsAddAddressView = SettingsAddAddressView(requireContext(), settingsAddAddressViewModel)
        // The address view is added to the layout's container in code, so each new view of this
        // fragment gets its own instance.
        binding.container.addView(settingsAddAddressView)

        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            setTitle(R.string.onboarding_enter_home_and_work_action_bar_title)
        }

        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            // Up navigation is always shown on this screen.
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
