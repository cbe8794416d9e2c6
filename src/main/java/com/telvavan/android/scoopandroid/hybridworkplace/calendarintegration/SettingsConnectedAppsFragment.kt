/*
 * Hosts the connected-apps settings screen. When its view is created, it sets the action bar title
 * and back arrow, hides the bottom menu of an account host, and places the provider-selection
 * fragment in its container. That child fragment gets a callback that triggers the activity's back
 * press, so finishing the selection goes through the host's normal back handling.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsConnectedAppsBinding
import com.telvavan.android.scoopandroid.utility.viewBinding
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

class SettingsConnectedAppsFragment : Fragment(R.layout.fragment_settings_connected_apps) {
    private val binding by viewBinding(FragmentSettingsConnectedAppsBinding::bind)

    private fun fillInContentFragment() {
        val fragment =
            CalendarProviderSelectionFragment.newInstance(
                {
                    requireActivity().onBackPressed()
                },
            )
        // The child fragment manager ties the selection fragment's life to this fragment. The tag
        // is the class's simple name, and the exit animation is 0, meaning none.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, 0)
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName).commit()
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity has a bottom menu to hide; any other host is left as it is.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    private fun updateActionBarText(text: String) {
        // The cast throws if the host is not an AppCompatActivity. A host without a support action
        // bar just returns with no change.
        val activity = requireActivity() as AppCompatActivity
        val supportActionBar = activity.supportActionBar ?: return
        supportActionBar.apply {
            title = text
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_android_24)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.connected_apps)

        updateActionBarText(title)
        hideBottomMenu()

        // Runs on every view creation, so a recreated view gets a fresh selection fragment that
        // replaces whatever the container held.
        fillInContentFragment()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsConnectedAppsFragment {
            return SettingsConnectedAppsFragment()
        }
    }
}
