/*
 * Shows the signed-in account's phone number and email as row subtitles, sends taps on those rows
 * to the email or phone-verification screens, and signs the user out after a confirmation dialog.
 * After onViewCreated reads any deep-link target and registers the observers, every successful
 * account result is stored in account, fills the subtitles and follows the deep link once.
 * onResume reloads the account, so coming back from a child screen shows fresh data. Email screens
 * share the settingsEmailViewModel created in onCreateView, and its events drive further
 * navigation here.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.AccountShortcuts
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.databinding.FragmentSettingsAccountBinding
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.phoneverification.PhoneFragment
import com.telvavan.android.scoopandroid.phoneverification.PhoneVerificationResultViewModel
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsEmailViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsShiftWorkingTurnoffViewModel
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.SessionUtil
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Email
import com.telvavan.scoopapi.api.phoneverification.mfa.SessionTransactionStateResponse
import kotlinx.parcelize.Parcelize

/**
 * Displays screen where users can update user contact information settings (phone, email) and
 * sign out.
 */
class SettingsAccountFragment : Fragment(R.layout.fragment_settings_account),
    SettingsEmailViewModel.DeleteShiftWorkingEmailListener {
    /**
     * Scoped to this fragment and built by the factory from AccountShortcuts, so it lives as long
     * as this fragment does.
     */
    private val accountViewModel by viewModels<AccountViewModel> { AccountShortcuts.accountViewModelFactory(Injector) }
    /**
     * Scoped to the hosting activity rather than this fragment, so a verification result set while
     * another fragment fills the container can still be read here.
     */
    private val phoneResultViewModel by activityViewModels<PhoneVerificationResultViewModel> {
        Injector.appContainer.global.viewModel.phoneVerificationResultViewModelFactory
    }
    private val binding by viewBinding(FragmentSettingsAccountBinding::bind)
    /**
     * Created in onCreateView with this fragment as owner; the same instance is handed to each
     * email screen this fragment opens.
     */
    private lateinit var settingsEmailViewModel: SettingsEmailViewModel

    // Deep link target read from the fragment arguments
    private var deepLinkState: DeepLinkState? = null

    /**
     * Set only by a successful account result. The click listeners ignore taps until it is set;
     * the phone result observer relies on the account having loaded first.
     */
    private lateinit var account: Account

    /**
     * A plain field to Java callers; the sign-out confirmation returns early while it is true, and
     * the logout callback sets it back to false.
     */
    @JvmField
    internal var isLoggingOut = false

    /**
     * Uses the logged in user's info in [accountViewModel] to display in account settings options
     */
    private fun accountUpdated(account: Account) {
        // Subtitles are filled before any redirect, so they are already correct if the user comes
        // back from the deep-linked screen.
        populateWithExistingData(account)
        // If this screen was opened via a deeplink, redirect to the relevant fragment
        when (deepLinkState) {
            DeepLinkState.SHOW_EMAIL -> showEmailFragment(false)
            DeepLinkState.SHOW_EMAIL_DEACTIVATED -> goToDeactivatedEmailFragment(account)
            DeepLinkState.SHOW_PHONE -> startPhoneVerificationFlow(account)
            null -> {}
        }
        // Cleared so only the first account result redirects: opened with SHOW_PHONE, the first
        // success starts the phone flow, and the reload on the next onResume finds null and stays
        // here.
        deepLinkState = null
    }

    private fun initOnClickListeners() {
        binding.settingsActivityEmail.setOnClickListener {
            // Taps before the first successful account result are dropped, because the stored
            // account is not yet set.
            if (!::account.isInitialized) return@setOnClickListener
            val analyticsStatus = ScoopAnalytics.getPrimaryEmailStatusString(account)
            ScoopAnalytics.getInstance()
                .sendTrackEvent(
                    TrackEvent.profileAction.buttonPress.viewContactEmails(
                        analyticsStatus
                    )
                )
            showEmailFragment(false)
        }
        binding.settingsActivityPhone.setOnClickListener {
            if (!::account.isInitialized) return@setOnClickListener
            startPhoneVerificationFlow(account)
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.profileAction.buttonPress.updateNumber
            )
        }
        // Sign-out does not need the account, so it has no load guard.
        binding.signOutButton.setOnClickListener { signOut() }
    }

    private fun observeAccountInfo() {
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // on each onViewCreated.
        accountViewModel.account.observe(viewLifecycleOwner) { account ->
            when (account) {
                ResultOf.Loading -> {
                    // no-op
                }
                is ResultOf.Failure -> {
                    // Failures go to the shared account-error helper along with the hosting
                    // activity; this screen keeps whatever subtitles it already shows.
                    handleErrorGettingAccount(
                        requireActivity(),
                        account.error,
                        true
                    )
                }
                is ResultOf.Success -> {
                    // Stored before accountUpdated runs, so the click listeners and the
                    // phone-failure branch can use it.
                    this.account = account.result
                    accountUpdated(this.account)
                }
            }
        }
    }

    private fun observePhoneVerification() {
        phoneResultViewModel.resultLiveData.observe(viewLifecycleOwner, {
            // A null wrapper or a null value both reach the null branch and do nothing.
            when (it?.valueAndConsume) {
                is PhoneVerificationResultViewModel.Result.Complete -> {
                    // The stored account still holds the old number: the fresh one replaces it,
                    // and its result repopulates the subtitles.
                    accountViewModel.accountRepository.getAccountSingle(allowCache = false).subscribe()
                    ViewUtils.hideKeyboard(requireActivity())
                }
                // Resets the phone subtitle from the stored account.
                PhoneVerificationResultViewModel.Result.Failed -> {
                    populateWithExistingData(account)
                    ViewUtils.hideKeyboard(requireActivity())
                }
                PhoneVerificationResultViewModel.Result.InProgress -> {
                    // no-op
                }
                null -> {
                    // no-op
                }
            }
        })
    }

    private fun populateWithExistingData(account: Account) {
        // TextUtils.isEmpty also covers null, so a missing phone leaves the subtitle as it is.
        if (!TextUtils.isEmpty(account.phone)) {
            // Removes every "+1" in the string, not only a leading one; for example "+15551234567"
            // becomes "5551234567", which is then formatted for the US region.
            val phoneNumber = account.phone.replace("+1", "")
            binding.settingsActivityPhone
                .setSubtitle(PhoneNumberUtils.formatNumber(phoneNumber, "US"))
        }
        if (!TextUtils.isEmpty(account.email)) {
            binding.settingsActivityEmail.setSubtitle(account.email)
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Every child screen opens through here, using the activity's fragment manager so it takes
        // this fragment's place in R.id.container_fragment with a horizontal slide.
        SupportFragmentUtils.replaceFragment(
            requireActivity().supportFragmentManager,
            R.id.container_fragment,
            fragment,
            null,
            true,
            SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
        )
    }

    private fun setSettingsEmailActionObserver() {
        settingsEmailViewModel.emailDeactivated.observe(viewLifecycleOwner) {
            // Returns without navigating when there is no value to use.
            val emailData = it?.valueAndConsume ?: return@observe
            showEmailDeactivatedFragment(
                emailData.email,
                emailData.isReplacingEmailSettingsFragment
            )
        }

        settingsEmailViewModel.changeEmail.observe(viewLifecycleOwner) {
            val emailData = it?.valueAndConsume ?: return@observe
            // The event itself says whether back from the email screen should finish the activity;
            // the row tap and the deep link always pass false.
            showEmailFragment(emailData.finishActivityOnBackPressed)
        }
    }

    private fun showEmailDeactivatedFragment(
        deactivatedEmail: Email,
        isReplacingEmailSettingsFragment: Boolean
    ) {
        // The same view model instance goes to the deactivated-email screen, so its events still
        // reach the observers registered here.
        replaceFragment(
            SettingsEmailDeactivatedFragment.newInstance(
                settingsEmailViewModel,
                isReplacingEmailSettingsFragment,
                deactivatedEmail
            )
        )
    }

    private fun showEmailFragment(shouldFinishOnBackPressed: Boolean) {
        // Registers this fragment so that a deletion that would turn off shift working is routed
        // to onEmailDisablesShiftWorking.
        settingsEmailViewModel.setDeleteShiftWorkingEmailListener(this)
        // The email list is reloaded before the screen opens; the call's result is not used here.
        settingsEmailViewModel.refreshEmails().subscribe()
        replaceFragment(
            SettingsEmailFragment.newInstance(
                settingsEmailViewModel,
                shouldFinishOnBackPressed
            )
        )

        ScoopAnalytics.getInstance().sendScreen(SettingsEmailFragment::class.java)
    }

    /**
     * Launches a dialog to ask the user if they want to log out
     */
    private fun signOut() {
        Dialogs.confirmSignoutDialog(
            activity
        ) { _ ->
            val accountManager = ScoopProvider.Instance.accountManager()
            // A second confirmation during logout, or one after the session has already ended,
            // does nothing.
            if (isLoggingOut || !accountManager.isLoggedIn) {
                return@confirmSignoutDialog
            }
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.settingsAction.buttonPress.signOut)
            SessionUtil.logout(requireContext(), accountManager, Injector.appContainer.global.api.accountsApi) { isLoggingOut = false }
        }.show()
    }

    private fun startPhoneVerificationFlow(account: Account) {
        // Opens the phone screen in the MFA_ACTIVATE state with no other transaction data, tagged
        // as launched from profile settings.
        replaceFragment(
            PhoneFragment.newInstance(
                PhoneViewModel.PhoneVerificationViewModelMFAData(
                    SessionTransactionStateResponse.SessionTransaction.MFAStatus.MFA_ACTIVATE,
                    null,
                    null,
                    null,
                    null
                ),
                PhoneViewModel.ViewLocation.PROFILE_SETTINGS
            )
        )
    }

    /**
     * Shows the deactivated email screen for the account's primary deactivated email
     */
    private fun goToDeactivatedEmailFragment(account: Account) {
        // If several primary emails are deactivated, the last one in the list is shown.
        val deactivatedEmail = account.emails
            .lastOrNull { email -> email.isPrimary && email.isDeactivated }

        // With no match the deep link is dropped after a warning, and the account screen stays in
        // view.
        if (deactivatedEmail == null) {
            ScoopLog.logWarn("User does not have a primary deactivated email")
            return
        }

        showEmailDeactivatedFragment(deactivatedEmail, false)
    }

    /**
     * Sets the text that is shown in the top action bar of the fragment
     */
    private fun updateActionBarText(text: String) {
        // Assumes an AppCompatActivity host; with no support action bar the title is left
        // unchanged.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
            ?: return

        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model has to exist before onViewCreated registers observers on it; super still
        // inflates the layout given to the constructor.
        settingsEmailViewModel = ViewModelProvider(this).get(
            SettingsEmailViewModel::class.java
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onEmailDisablesShiftWorking(
        email: Email,
        retryListener: SettingsShiftWorkingTurnoffFragment.STShiftWorkingTurnoffFragmentListener
    ) {
        // The shift-working screen is made with a null argument and receives the DeleteEmail
        // action and the retry listener before it is shown.
        val fragment =
            SettingsShiftWorkingTurnoffFragment.newInstance(null)
        // The title is set here because the shift-working screen is shown in place of this one.
        updateActionBarText(getString(R.string.st_shift_scheduling))
        fragment.setAction(
            SettingsShiftWorkingTurnoffViewModel.Action.DeleteEmail,
            retryListener
        )
        replaceFragment(fragment)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        // Runs on every resume, so returning from the email or phone screens emits a new account
        // result and refreshes the subtitles.
        accountViewModel.refreshAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        deepLinkState = arguments?.getParcelable(SETTINGS_ACCOUNT_DEEP_LINK_ARGUMENT)
        // Clearing the bundle means a recreated fragment finds no target and does not redirect
        // again.
        arguments?.clear()

        // Observers go on before the click listeners, and the observers use
        // settingsEmailViewModel, so onCreateView must already have run.
        setSettingsEmailActionObserver()
        observeAccountInfo()
        observePhoneVerification()

        // The title is set again each time the view is created, replacing the title a child screen
        // may have set.
        updateActionBarText(getString(R.string.account))
        initOnClickListeners()
    }

    /**
     * [Parcelable] State for the deep link.
     * If this is set, then this fragment should immediately redirect to the indicated fragment
     * when opened
     */
    @Parcelize
    enum class DeepLinkState : Parcelable {
        /**
         * Read by accountUpdated; each value matches one redirect target there.
         */
        SHOW_PHONE,
        SHOW_EMAIL,
        SHOW_EMAIL_DEACTIVATED
    }

    companion object {
        /**
         * The bundle key that newInstance writes and onViewCreated reads.
         */
        const val SETTINGS_ACCOUNT_DEEP_LINK_ARGUMENT = "SETTINGS_ACCOUNT_DEEP_LINK_ARGUMENT"

        /**
         * Returns a new instance of SettingsAccountFragment
         *
         * @param deepLinkState - If SETTINGS_ACCOUNT_DEEP_LINK_ARGUMENT is set, it should pass in one of
         *  [SettingsAccountFragment]'s deepLinkState values to indicate which fragment this account settings
         *  fragment should immediately take the user to
         *
         *
         * @return an instance of [SettingsAccountFragment]
         */
        @JvmStatic
        fun newInstance(
            deepLinkState: DeepLinkState? = null
        ) = SettingsAccountFragment().apply {
            // A null target is stored as null and read back as null, so the fragment opens with no
            // redirect.
            arguments = Bundle().apply {
                putParcelable(
                    SETTINGS_ACCOUNT_DEEP_LINK_ARGUMENT,
                    deepLinkState
                )
            }
        }

        /*
         * Entry points for SettingsAccountClickListener; each does what the matching listener set
         * in initOnClickListeners does.
         */

        @JvmStatic
        fun onEmailClicked(fragment: SettingsAccountFragment, view: View) {
            // Unlike the row listener, this reads fragment.account without first checking that it
            // has loaded.
            val analyticsStatus = ScoopAnalytics.getPrimaryEmailStatusString(fragment.account)
            ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.profileAction.buttonPress.viewContactEmails(analyticsStatus))
            fragment.showEmailFragment(false)
        }

        @JvmStatic
        fun onPhoneClicked(fragment: SettingsAccountFragment, view: View) {
            // Starts the phone flow before logging the analytics event, the same order the row
            // listener uses.
            fragment.startPhoneVerificationFlow(fragment.account)
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.profileAction.buttonPress.updateNumber)
        }

        /**
         * Shows the same sign-out confirmation dialog as the sign-out button.
         */
        @JvmStatic
        fun onSignOutClicked(fragment: SettingsAccountFragment, view: View) = fragment.signOut()
    }
}
