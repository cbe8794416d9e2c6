/*
 * Shows the About settings screen. When its view is created, it titles the host's action bar and
 * adds a back indicator, hides the AccountActivity bottom menu, wires up the legal entry and fills
 * in the version text. Tapping the legal entry records an analytics event, then slides a
 * LegalFragment into the activity's container_fragment.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentAboutBinding
import com.telvavan.android.scoopandroid.faq.fragment.LegalFragment
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.AppVersionUtil
import com.telvavan.android.scooputils.utility.TrackEvent

class AboutFragment : Fragment(R.layout.fragment_about) {

    private val binding by viewBinding(FragmentAboutBinding::bind)

    private lateinit var systemInfoManager: SystemInfoManager

    companion object {

        /**
         * Assigns systemInfoManager only after construction, so a fragment that the system
         * recreates through its no-argument constructor skips this step and the lateinit field
         * stays unset.
         */
        @JvmStatic
        fun newInstance(systemInfoManager: SystemInfoManager) = AboutFragment().apply {
            this.systemInfoManager = systemInfoManager
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, including a return from the back stack after
        // LegalFragment replaced this fragment, so the title, bottom menu and version text are set
        // again each time.
        updateActionBarText(getString(R.string.settings_about_title))
        hideBottomMenu()
        listenForClicks()
        updateVersionNumber()
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has its bottom menu hidden; any other host is left
        // unchanged.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    /**
     * Listen for click events on the legal entry.
     */
    private fun listenForClicks() {
        binding.aboutLegal.setOnClickListener(this::onLegalClicked)
    }

    private fun onLegalClicked(view: View) {
        ScoopAnalytics.getInstance()
            .sendTrackEvent(TrackEvent.faqAction.buttonPress.legal)
        val legalFragment = LegalFragment.newInstance()
        replaceFragment(legalFragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Uses the activity's fragment manager rather than childFragmentManager, so LegalFragment
        // takes this fragment's own place in container_fragment.
        SupportFragmentUtils.replaceFragment(
            requireActivity().supportFragmentManager,
            R.id.container_fragment,
            fragment,
            null,
            true,
            SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
        )
    }

    /**
     * Use the Activity to update the actionbar text.
     *
     */
    private fun updateActionBarText(text: String) {
        // The host must be an AppCompatActivity, because the cast throws otherwise; with no
        // support action bar, the method returns and leaves the title and indicator untouched.
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar ?: return
        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    private fun updateVersionNumber() {
        binding.txtAboutVersionNumber.text = getString(
            R.string.settings_drawer_version_format_string,
            AppVersionUtil.getVersionName(), AppVersionUtil.getVersionCode().toString()
        )
    }
}
