/*
 * Shows the Contact Us settings screen with two options: a help message that opens the Zendesk
 * request list, and a text option that opens a text message to the support number from
 * systemInfoManager. On view creation it titles the action bar with a back indicator, hides the
 * AccountActivity bottom menu and binds both options. The companion's handleHelpClick and
 * handleTextClick reach the same click handlers from outside the instance.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentContactUsBinding
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.utility.TrackEvent

import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ContactUsFragment : Fragment(R.layout.fragment_contact_us) {

    private val binding by viewBinding(FragmentContactUsBinding::bind)

    /**
     * newInstance sets this. A fragment that the system rebuilt keeps SystemInfoManager.Instance,
     * the one AccountFragment passes; onTextClicked reads it.
     */
    private var systemInfoManager: SystemInfoManager = SystemInfoManager.Instance

    companion object {

        @JvmStatic
        fun newInstance(systemInfoManager: SystemInfoManager) = ContactUsFragment().apply {
            this.systemInfoManager = systemInfoManager
        }

        /*
         * Entry points for ContactUsClickListener; each does what the matching listener set in
         * listenForClicks does.
         */

        @JvmStatic
        fun handleHelpClick(fragment: ContactUsFragment, view: View) = fragment.onHelpClicked(view)

        @JvmStatic
        fun handleTextClick(fragment: ContactUsFragment, view: View) = fragment.onTextClicked(view)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateActionBarText(getString(R.string.contact_fragment_title))
        hideBottomMenu()

        listenForClicks()
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has its bottom menu hidden; other hosts keep theirs.
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }

    /**
     * Listen for click events on the contact options.
     */
    private fun listenForClicks() {
        binding.contactMessage.setOnClickListener(this::onHelpClicked)
        binding.contactText.setOnClickListener(this::onTextClicked)
    }

    /**
     * Use the Activity to update the actionbar text.
     *
     */
    private fun updateActionBarText(text: String) {
        // The host must be an AppCompatActivity, because the cast throws otherwise; without a
        // support action bar, the method returns before changing anything.
        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar ?: return
        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    /**
     * Handle the help message click.
     *
     */
    private fun onHelpClicked(view: View?) {
        // The analytics event goes out before either screen opens. The request configuration is
        // built first and handed to the request list, so a request started from that list gets the
        // default ticket subject.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.supportAction.buttonPress.getHelp)

        // Build the request screen.
        val requestConfiguration = RequestActivity.builder()
            .withRequestSubject(getString(R.string.zendesk_ticket_subject_default))
            .config()

        // Show the request list.
        RequestListActivity.builder()
            .show(requireActivity(), requestConfiguration)
    }

    private fun onTextClicked(view: View?) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.supportAction.buttonPress.textScoopcare)
        // systemInfoManager is read at click time, so the number comes from whichever manager
        // newInstance set, or from the default; a null supportTextNumber is passed on as an empty
        // string.
        SCIntent.goToTextMessage(requireActivity(), systemInfoManager.supportTextNumber.orEmpty())
    }
}
