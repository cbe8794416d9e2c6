/*
 * Shows the user's carpool referral code and credit amounts, and lets them copy the code or share
 * it by SMS, email or the system share sheet. Loading is requested in onCreateView through the
 * view model. onViewCreated wires the click listeners and observes accountDataLiveData, whose
 * Loading, Success and Failed results switch between a loader in the container view, the filled-in
 * referral texts, and an error view with a retry button. The SMS, email and share handlers read
 * the account and credit count back from the view model and do nothing while its account is null.
 */
package com.telvavan.android.scoopandroid.settings.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AccountActivity
import com.telvavan.android.scoopandroid.databinding.FragmentCarpoolReferralBinding
import com.telvavan.android.scoopandroid.settings.viewmodel.CarpoolReferralFragmentViewModel
import com.telvavan.android.scoopandroid.settings.viewmodel.CarpoolReferralFragmentViewModelFactory
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.SolidBackgroundLoadingAndErrorView
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account

class CarpoolReferralFragment : Fragment(R.layout.fragment_carpool_referral) {
    /**
     * The view model is scoped to this fragment and built by
     * CarpoolReferralFragmentViewModelFactory, so it outlives configuration changes along with any
     * result it already holds.
     */
    private val viewModel: CarpoolReferralFragmentViewModel by viewModels {
        CarpoolReferralFragmentViewModelFactory()
    }

    /**
     * Binds to the view already inflated from the layout id passed to the Fragment constructor, so
     * no separate inflate call is needed.
     */
    private val binding: FragmentCarpoolReferralBinding by viewBinding(
        FragmentCarpoolReferralBinding::bind,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Loading is requested before the view exists, and the observer attached in onViewCreated
        // then receives the result. The request runs again each time the view is recreated, for
        // example on return from the back stack.
        viewModel.loadAndDisplayReferral()
        // The base implementation inflates R.layout.fragment_carpool_referral given in the
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.referral_header)
        updateActionBarText(title)
        hideBottomMenu()
        binding.apply {
            referralCode.setOnClickListener {
                onCodeClicked()
            }
            referralText.setOnClickListener {
                onTextClicked()
            }
            referralEmail.setOnClickListener {
                onEmailClicked()
            }
            referralMore.setOnClickListener {
                onMoreClicked()
            }
        }
        // Sending Screen AnalyticsScreen Event
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.Referral)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.accountDataLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                CarpoolReferralFragmentViewModel.Result.Loading -> displayLoading()
                is CarpoolReferralFragmentViewModel.Result.Success ->
                    display(
                        result.account,
                        result.numberOfCreditsForReferral,
                        result.numberOfCreditsForGettingReferred,
                    )
                CarpoolReferralFragmentViewModel.Result.Failed ->
                    displayErrorLoading()
            }
        }
    }

    private fun displayLoading() {
        binding.container.visibility = View.VISIBLE
        // Clearing first stops repeated Loading or Failed results from stacking several loader or
        // error views in the container.
        binding.container.removeAllViews()
        val view = SolidBackgroundLoadingAndErrorView(context)
        view.showLoader()
        view.setLoadingText(resources.getString(R.string.referral_loading_credits))
        binding.container.addView(view)
    }

    private fun hideBottomMenu() {
        // Only an AccountActivity host has a bottom menu to hide; any other host is left
        // unchanged.
        if (requireActivity() is AccountActivity) {
            val activity: AccountActivity = requireActivity() as AccountActivity
            activity.setBottomMenuVisibility(false)
        }
    }

    private fun onCodeClicked() {
        val eventName = TrackEvent.referralAction.buttonPress.shareCodeCopy
        ScoopAnalytics.getInstance().sendTrackEvent(eventName)
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text referralCode currently shows, which display() sets to the shareable
        // promo code.
        val clip = ClipData.newPlainText("Referral code", binding.referralCode.text.toString())
        clipboard.setPrimaryClip(clip)
        Dialogs.toast(requireContext().getString(R.string.referral_code_copied))
    }

    private fun onEmailClicked() {
        val account = viewModel.account
        // Without an account there is no promo code to share, so the tap is ignored and no
        // analytics event is sent.
        if (account != null) {
            val eventName = TrackEvent.referralAction.buttonPress.referEmailButton
            ScoopAnalytics.getInstance().sendTrackEvent(eventName)
            // The count both selects the plural form and fills its format argument. With a count
            // of 3, for example, the form for 3 is chosen and the number 3 is inserted.
            val numRidesString =
                resources.getQuantityString(
                    R.plurals.free_trips,
                    viewModel.numberOfCreditsForGettingReferred,
                    viewModel.numberOfCreditsForGettingReferred,
                )
            val bodyString = resources.getString(R.string.referral_email_share_body)
            // The body string's placeholders take the rides phrase first and the promo code
            // second, in that order.
            val shareString =
                String.format(
                    bodyString,
                    numRidesString,
                    account.getShareablePromoCode(),
                )
            val subjectString = resources.getString(R.string.referral_email_share_subject)
            val subject = String.format(subjectString, numRidesString)
            SCIntent.goToEmail(context, subject, shareString)
        }
    }

    private fun onMoreClicked() {
        val account = viewModel.account
        if (account != null) {
            val eventName = TrackEvent.referralAction.buttonPress.referMoreWays
            ScoopAnalytics.getInstance().sendTrackEvent(eventName)
            // The whole account is passed, so SCIntent builds the share content itself.
            SCIntent.goToShare(context, account)
        }
    }

    private fun onTextClicked() {
        val account = viewModel.account
        if (account != null) {
            val eventName = TrackEvent.referralAction.buttonPress.referSmsButton
            ScoopAnalytics.getInstance().sendTrackEvent(eventName)
            // This builds the same rides phrase as the email path but formats it into the shorter
            // SMS template.
            val numRidesString =
                resources
                    .getQuantityString(
                        R.plurals.free_trips,
                        viewModel.numberOfCreditsForGettingReferred,
                        viewModel.numberOfCreditsForGettingReferred,
                    )
            val textShareString = resources.getString(R.string.referral_text_share)
            val shareString =
                String.format(
                    textShareString,
                    numRidesString,
                    account.getShareablePromoCode(),
                )
            SCIntent.goToTextMessage(requireContext(), "", shareString)
        }
    }

    private fun updateActionBarText(text: String) {
        val activity = requireActivity() as AppCompatActivity
        // With no support action bar the method returns without setting a title. The cast requires
        // the host to be an AppCompatActivity.
        val actionBar = activity.supportActionBar ?: return
        actionBar.title = text
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_android_24)
    }

    fun display(
        account: Account,
        numberOfCreditsForReferral: Int,
        numberOfCreditsForGettingReferred: Int,
    ) {
        // Hide the container
        binding.container.visibility = View.GONE
        binding.referralCode.text = account.getShareablePromoCode()
        val resources = resources
        // youAreString is phrased with the credits the referrer earns, while friendAndYouString
        // uses the credits for being referred.
        val youAreString =
            resources
                .getQuantityString(
                    R.plurals.carpool_credits,
                    numberOfCreditsForReferral,
                    numberOfCreditsForReferral,
                )
        val friendAndYouString =
            resources
                .getQuantityString(
                    R.plurals.carpool_credits,
                    numberOfCreditsForGettingReferred,
                    numberOfCreditsForGettingReferred,
                )
        // Only the referrer's credit phrase goes into the title.
        binding.referralTextTitle.text =
            String.format(
                requireContext().getString(R.string.referral_title),
                youAreString,
            )

        // The coin icon is placed in the top slot, so it sits above the title text.
        binding.referralTextTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_carpool_coin_120),
            null,
            null,
        )
        // The subtitle takes the referred-friend phrase first and then the referrer phrase.
        binding.referralTextMessage.text =
            String.format(
                requireContext().getString(R.string.referral_subtitle),
                friendAndYouString,
                youAreString,
            )
    }

    /**
     * This is public like display(), so it can also be reached through forwardResult.
     */
    fun displayErrorLoading() {
        binding.container.visibility = View.VISIBLE
        binding.container.removeAllViews()
        val errorView = SolidBackgroundLoadingAndErrorView(context)
        errorView.setErrorMessage(resources.getString(R.string.referral_error_loading_credits))
        errorView.setErrorButton(
            resources.getString(R.string.referral_try_again),
        ) {
            // Retrying asks the view model to load again. The Loading result that follows replaces
            // this error view because displayLoading clears the container.
            viewModel.loadAndDisplayReferral()
        }
        binding.container.addView(errorView)
    }

    companion object {
        /**
         * newInstance takes no arguments because the fragment needs no Bundle; everything comes
         * from the view model.
         */
        @JvmStatic
        fun newInstance(): CarpoolReferralFragment = CarpoolReferralFragment()

        /*
         * Entry points for CarpoolReferralClickListener and SwitchingObserver; each does what the
         * matching listener or observer set in this fragment does.
         */

        @JvmStatic
        fun forwardCodeClick(fragment: CarpoolReferralFragment, view: View) = fragment.onCodeClicked()

        /**
         * Each forward function ignores its view parameter and calls the same private handler as
         * the matching listener.
         */
        @JvmStatic
        fun forwardTextClick(fragment: CarpoolReferralFragment, view: View) = fragment.onTextClicked()

        @JvmStatic
        fun forwardEmailClick(fragment: CarpoolReferralFragment, view: View) = fragment.onEmailClicked()

        @JvmStatic
        fun forwardMoreClick(fragment: CarpoolReferralFragment, view: View) = fragment.onMoreClicked()

        /**
         * Does the same thing as the error view's try-again button.
         */
        @JvmStatic
        fun forwardRetryClick(fragment: CarpoolReferralFragment, view: View) =
            fragment.viewModel.loadAndDisplayReferral()

        /**
         * Mirrors the when block in the observer in onViewCreated, so both paths must be updated
         * together when Result gains a case.
         */
        @JvmStatic
        fun forwardResult(fragment: CarpoolReferralFragment, result: CarpoolReferralFragmentViewModel.Result) {
            when (result) {
                CarpoolReferralFragmentViewModel.Result.Loading -> fragment.displayLoading()
                is CarpoolReferralFragmentViewModel.Result.Success ->
                    fragment.display(
                        result.account,
                        result.numberOfCreditsForReferral,
                        result.numberOfCreditsForGettingReferred,
                    )
                CarpoolReferralFragmentViewModel.Result.Failed -> fragment.displayErrorLoading()
            }
        }
    }
}
