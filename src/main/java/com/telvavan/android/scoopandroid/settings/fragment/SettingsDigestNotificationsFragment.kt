/*
 * Lets the user switch email and Slack delivery on or off for a single digest, daily or weekly,
 * chosen by a parcelable argument. onViewCreated reads that argument first, and only when it is
 * present does it set the title and caption, hide the bottom menu, wire the toggles and start
 * observing. Toggle taps go to the activity-scoped HybridWorkDigestViewModel. Its settings
 * LiveData then drives the progress dialog and, on success, resets both toggles from the returned
 * digest.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsDigestNotificationsBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkDigestViewModel
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.createAndShowProgressDialog
import com.telvavan.android.scoopandroid.utility.hideProgressDialog
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.response.HybridWorkDigest

/**
 * Argument key under which newInstance stores the digest type and onViewCreated reads it back, so
 * both sides must use this same key.
 */
const val DIGEST_TYPE = "DIGEST_TYPE"

/**
 * View notifications settings for digest
 */
class SettingsDigestNotificationsFragment :
    Fragment(R.layout.fragment_settings_digest_notifications) {

    private val binding: FragmentSettingsDigestNotificationsBinding by viewBinding {
        FragmentSettingsDigestNotificationsBinding.bind(it)
    }

    /**
     * Scoped to the hosting activity, so every fragment in that activity that asks for this view
     * model gets the same instance and the same settings LiveData.
     */
    private val digestViewModel: HybridWorkDigestViewModel by activityViewModels {
        Injector.appContainer.hybridWork.viewModel.hybridWorkDigestViewModelFactory
    }

    /**
     * Set only in onViewCreated when the argument is present. Reading it earlier throws, which is
     * why the listeners and observers are attached only after it is assigned.
     */
    private lateinit var digestType: SettingDigestType
    /**
     * Kept from Loading until the next Success or Failure so that the same dialog can be hidden.
     * It is reassigned from the value createAndShowProgressDialog returns.
     */
    private var progressDialog: ProgressDialog? = null


    companion object {
        @JvmStatic
        fun newInstance(
            settingsDigestType: SettingDigestType
        ): SettingsDigestNotificationsFragment {
            // Passing the type through arguments rather than a constructor parameter lets the
            // framework restore it when it recreates the fragment.
            val fragment = SettingsDigestNotificationsFragment()
            val bundle = Bundle()
            bundle.putParcelable(DIGEST_TYPE, settingsDigestType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun hideBottomMenu() {
        if (requireActivity() is AccountActivity) {
            (requireActivity() as AccountActivity).setBottomMenuVisibility(false)
        }
    }
    private fun listenForClicks() {
        // The view model receives the toggle's state as read before the flip on the following
        // line. The switch is then flipped locally so the UI changes at once, and any later
        // Success overwrites both toggles with the returned values.
        binding.toggleEmail.setOnToggleShouldChangeListener {
            digestViewModel.updateAccountSettingsForEmail(digestType,
                binding.toggleEmail.isToggleOn()
            )
            binding.toggleEmail.setToggleOn(!binding.toggleEmail.isToggleOn())
        }
        binding.toggleSlack.setOnToggleShouldChangeListener {
            digestViewModel.updateAccountSettingsForSlack(digestType,
                binding.toggleSlack.isToggleOn())
            binding.toggleSlack.setToggleOn(!binding.toggleSlack.isToggleOn())
        }
    }
    private fun observeViewModel() {
        digestViewModel.hybridWorkDigestSettingsLiveData.observe(viewLifecycleOwner, {
            // Loading shows the dialog, while Success and Failure both hide it first. Failure only
            // logs a non-null error and leaves the toggles as they are.
            when (it) {
                is ResultOf.Success -> {
                    progressDialog.hideProgressDialog()
                    updateTogglesForDigest(it.result)
                }
                is ResultOf.Failure -> {
                    progressDialog.hideProgressDialog()
                    it.error?.let { e -> ErrorHandler.logError(e) }
                }
                is ResultOf.Loading -> {
                    progressDialog = progressDialog.createAndShowProgressDialog(requireContext())
                }
            }
        })
    }

    private fun updateActionBarText() {
        // update action bar caption / text
        val caption: String
        // Any type other than DAILY gets the weekly title. updateCaption picks its text the same
        // way.
        if (digestType == SettingDigestType.DAILY) {
            caption = getString(R.string.st_messaging_daily_digest)
        } else {
            caption = getString(R.string.st_messaging_weekly_digest)
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            title = caption
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_android_24)
        }
    }
    private fun updateCaption() {
        val caption: String
        if (digestType == SettingDigestType.DAILY) {
            caption = getString(R.string.st_messaging_daily_digest_caption)
        } else {
            caption = getString(R.string.st_messaging_weekly_digest_caption)
        }
        binding.txtDigestDetails.text = caption
    }
    /**
     * A Success must carry a non-null digest, because the !! throws otherwise. A type that is
     * neither DAILY nor WEEKLY leaves both toggles unchanged. Example: WEEKLY with
     * weekly.emailEnabled true and weekly.slackEnabled false turns email on and Slack off.
     */
    private fun updateTogglesForDigest(hybridWorkDigest: HybridWorkDigest?) {
        if (digestType == SettingDigestType.DAILY) {
            binding.toggleEmail.setToggleOn(hybridWorkDigest!!.daily.emailEnabled)
            binding.toggleSlack.setToggleOn(hybridWorkDigest.daily.slackEnabled)
        } else if (digestType == SettingDigestType.WEEKLY) {
            binding.toggleEmail.setToggleOn(hybridWorkDigest!!.weekly.emailEnabled)
            binding.toggleSlack.setToggleOn(hybridWorkDigest.weekly.slackEnabled)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getParcelable<SettingDigestType>(DIGEST_TYPE)
        // verify we were given a digest type
        if (type != null) {
            digestType = type
            updateActionBarText()
            updateCaption()
            hideBottomMenu()
            listenForClicks()
            observeViewModel()
        } else {
            // Without a type the fragment backs out and logs instead of rendering. digestType
            // stays unset and no toggle listener or observer is attached.
            requireActivity().onBackPressed()
            ScoopLog.logError("Attempting to show SettingsDigestNotificationsFragment without " +
                    "passing type.")
        }
        // Registered in both branches, so the Slack link button is wired even when the type was
        // missing.
        binding.btnAddScoopToSlack.setOnClickListener {
            SCIntent.goToUrl(requireContext(), getString(R.string.connect_slack_link))
        }
    }
}
