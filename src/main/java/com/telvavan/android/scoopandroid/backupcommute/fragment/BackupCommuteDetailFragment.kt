/*
 * Shows one backup commute option for a trip: its title, description, coverage amount, eligibility
 * notes, a learn-more link and a button that hands off to Uber, public transit directions or Lyft.
 * newInstance stores the option and trip in fields and in the arguments, and onViewCreated
 * restores them when needed, passes them to BackupCommuteDetailViewModel and subscribes to its
 * streams. Each stream maps to one update or event handler here, and one-shot events arrive
 * wrapped in Consumable and are acted on only when a value is taken out. For Lyft full-ride or
 * fixed-amount coverage the button opens a bottom-sheet confirmation whose confirm path asks the
 * view model to claim credit, and a redemption response reported through redemptionClaimResult
 * opens CreditClaimSuccessActivity. The companion object exposes static forwarders to the private
 * handlers.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData
import com.telvavan.android.scoopandroid.backupcommute.activity.CreditClaimSuccessActivity
import com.telvavan.android.scoopandroid.backupcommute.view.BackupCommuteLyftClaimConfirmationView
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteDetailViewModel
import com.telvavan.android.scoopandroid.databinding.FragmentBackupcommuteDetailBinding
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.handleErrorGettingAccount
import com.telvavan.android.scoopandroid.utility.linkHtmlTextFromStringAndLinkWithIndices
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.BackupOptionRedemptionResponse
import com.telvavan.scoopapi.api.backupcommute.Coverage
import com.telvavan.scoopapi.api.backupcommute.RestrictionNote
import com.telvavan.scoopapi.api.backupcommute.Service
import zendesk.support.guide.ViewArticleActivity

/**
 * Same text as the tag that showClaimConfirmation passes as a literal when it shows the
 * confirmation sheet, so either can be used to look the sheet up by tag in the activity's fragment
 * manager.
 */
const val CLAIM_CONFIRMATION_DIALOG = "CLAIM_CONFIRMATION_DIALOG"

/** A view which displays details about a given backup commute option. */
class BackupCommuteDetailFragment : Fragment(R.layout.fragment_backupcommute_detail) {

    /**
     * Binds the layout's views through the generated bind method; every update handler below
     * writes through this property, so each relies on the fragment's view having been created.
     */
    private val binding: FragmentBackupcommuteDetailBinding by viewBinding(
        FragmentBackupcommuteDetailBinding::bind
    )

    /**
     * Set by newInstance, which also keeps both in the arguments, from which a fragment that the
     * system rebuilt takes them back in onViewCreated.
     */
    lateinit var backupCommuteOption: BackupCommuteOption
    lateinit var oneWayTrip: OneWayTrip

    /**
     * Obtained in onViewCreated from this fragment's ViewModelStore, so the same instance is
     * returned across view recreation and configuration changes while the fragment lives.
     */
    lateinit var backupCommuteDetailViewModel: BackupCommuteDetailViewModel
    /**
     * Obtained from the hosting activity's store, so the title written here goes into the instance
     * the activity holds rather than into this fragment's own views.
     */
    lateinit var balanceActionBarViewModel: BalanceActionBarViewModel

    /**
     * Created on the first request to show progress and kept afterwards, so later requests reuse
     * the same dialog instead of building a new one.
     */
    var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backupCommuteDetailViewModel = ViewModelProvider(this)[BackupCommuteDetailViewModel::class
            .java]
        balanceActionBarViewModel = ViewModelProvider(requireActivity())[
            BalanceActionBarViewModel::class
                .java,
        ]

        // A fragment made by newInstance already has both fields; one the system rebuilt starts
        // with neither, so both are read back from the arguments under the keys newInstance wrote.
        // With no arguments, requireArguments throws IllegalStateException; with a missing key, !!
        // throws NullPointerException.
        if (!::backupCommuteOption.isInitialized) {
            backupCommuteOption = requireArguments().getParcelable("backupCommuteOption")!!
            oneWayTrip = requireArguments().getParcelable("oneWayTrip")!!
        }
        // Runs on every view creation, including when the fragment returns from the back stack
        // with its fields still set, so the view model is handed the same option and trip each
        // time.
        backupCommuteDetailViewModel.initWithBackupCommuteOptionAndOneWayTrip(
            backupCommuteOption,
            oneWayTrip,
        )
        observeViewModelChanges()
    }

    /**
     * Every subscription uses viewLifecycleOwner, so the observers go away with the view and a
     * recreated view registers a fresh set instead of adding duplicates; each observer only
     * forwards its value to one handler below.
     */
    private fun observeViewModelChanges() {
        backupCommuteDetailViewModel.title.observe(
            viewLifecycleOwner,
        ) { title: FormattableString ->
            updateTitle(
                title,
            )
        }
        backupCommuteDetailViewModel.description.observe(
            viewLifecycleOwner,
        ) { description: FormattableString ->
            updateDescription(
                description,
            )
        }
        backupCommuteDetailViewModel
            .actionBarTitle
            .observe(viewLifecycleOwner) { title: FormattableString -> updateActionBarTitle(title) }
        backupCommuteDetailViewModel.buttonState.observe(viewLifecycleOwner) { state:
        BackupCommuteDetailViewModel.ButtonState ->
            updateButtonState(
                state,
            )
        }
        backupCommuteDetailViewModel.navigateToService.observe(viewLifecycleOwner) { consumable ->
            observeNavigateToService(
                consumable,
            )
        }
        backupCommuteDetailViewModel.coverageState.observe(viewLifecycleOwner) { state:
        BackupCommuteDetailViewModel.CoverageState ->
            updateCoverageState(
                state,
            )
        }

        backupCommuteDetailViewModel.eligibilityRequirements.observe(viewLifecycleOwner) { state:
        BackupCommuteDetailViewModel.EligibilityInformation ->
            updateEligibility(
                state,
            )
        }

        backupCommuteDetailViewModel.learnMoreButtonInfo.observe(viewLifecycleOwner) { state:
        BackupCommuteDetailViewModel.InformationArticleIdAndButtonText ->
            updateLearnMore(
                state,
            )
        }

        backupCommuteDetailViewModel.errorGettingAccount.observe(viewLifecycleOwner) { consumable:
        Consumable<Throwable> ->
            showAccountError(
                consumable,
            )
        }
        backupCommuteDetailViewModel.redemptionClaimResult.observe(viewLifecycleOwner) { consumable:
        Consumable<BackupCommuteDetailViewModel.RedemptionClaimResultWithOneWayTripAndBackupOption> ->
            showRedemptionResult(consumable,
            )
        }

        backupCommuteDetailViewModel.isProgressDialogVisible.observe(viewLifecycleOwner) {
                visible ->
            updateProgressDialog(
                visible,
            )
        }
    }

    private fun updateTitle(title: FormattableString) {
        // FormattableString values are resolved against this fragment's resources only at display
        // time; the other text handlers follow the same pattern.
        binding.txtBackupcommuteDetailTitle.text = title.format(resources)
    }

    private fun updateDescription(description: FormattableString) {
        binding.txtBackupcommuteDetailDescription.text = description.format(resources)
    }

    /**
     * Fills in and reveals the learn-more row, then wires the how-it-works layout to open the
     * article. A later emission replaces that listener, so a click always uses the latest article
     * id.
     */
    private fun updateLearnMore(
        text: BackupCommuteDetailViewModel.InformationArticleIdAndButtonText
    ) {
        binding.txtBackupcommuteDetailLearnMore.text = text.buttonText.format(resources)
        binding.layoutBackupcommuteDetailsLearnMore.visibility = View.VISIBLE
        binding.layoutBackupcommuteDetailHowitworks.setOnClickListener {
            onLearnMoreClicked(text)
        }
    }

    private fun onLearnMoreClicked(
        text: BackupCommuteDetailViewModel.InformationArticleIdAndButtonText
    ) {
        // Analytics is sent before the article activity starts.
        sendAnalyticsForHowBackupCommuteWorksClicked()
        startZendeskArticleActivity(text.articleId)
    }

    /**
     * Only a non-null value taken out of the Consumable reaches handleErrorGettingAccount; a null
     * means there is nothing to handle.
     */
    private fun showAccountError(consumable: Consumable<Throwable>) {
        val throwable: Throwable? = consumable.getValueAndConsume()
        throwable?.let {
            handleErrorGettingAccount(
                requireActivity(),
                it,
                false,
            )
        }
    }

    /**
     * A result may carry a throwable, a response, both or neither. Each part is handled on its
     * own, so an error is logged even when a response is also present, and only a response opens
     * the success screen.
     */
    private fun showRedemptionResult(
        consumable: Consumable<BackupCommuteDetailViewModel.RedemptionClaimResultWithOneWayTripAndBackupOption>
    ) {
        val result:
            BackupCommuteDetailViewModel.RedemptionClaimResultWithOneWayTripAndBackupOption? =
            consumable.getValueAndConsume()
        result?.let {
            result.redemptionClaimResult.throwable?.let { ErrorHandler.logError(it) }
            result.redemptionClaimResult.backupOptionRedemptionResponse?.let { response ->
                showSuccessRedeemingCredit(
                    response,
                    result.oneWayTripAndBackupCommuteOption,
                )
            }
        }
    }

    /**
     * Writes into the activity-scoped view model rather than into this fragment's layout.
     */
    private fun updateActionBarTitle(title: FormattableString) {
        balanceActionBarViewModel.setTitleNoSubtitle(title.format(resources))
    }

    /**
     * Tracks a single dialog across calls. The first true creates it with Dialogs.progressDialog
     * and calls nothing else here; a later true reshows the kept dialog only when it is hidden.
     * False dismisses it when it is showing and keeps the reference, so a false before any true,
     * or repeated falses, do nothing.
     */
    private fun updateProgressDialog(visible: Boolean) {
        if (visible) {
            if (progressDialog != null) {
                if (progressDialog?.isShowing == false) {
                    progressDialog?.show()
                }
            } else {
                progressDialog = Dialogs.progressDialog(requireContext())
            }
        } else {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Each emission sets the button's service and claim-credit flag and replaces its click
     * listener. A click only notifies the view model; navigation happens only when
     * navigateToService later delivers a value to observeNavigateToService.
     */
    private fun updateButtonState(state: BackupCommuteDetailViewModel.ButtonState) {
        binding.btnBackupCommuteService.service = state.service
        binding.btnBackupCommuteService.claimCredit = state.isClaimingCredit
        binding.btnBackupCommuteService.setOnClickListener {
            backupCommuteDetailViewModel.onNavigateToServiceClicked()
        }
    }

    /**
     * Takes the event value once; a null from getValueAndConsume means there is nothing to
     * navigate to.
     */
    private fun observeNavigateToService(
        consumable: Consumable<BackupCommuteData.OneWayTripAndBackupCommuteOption>
    ) {
        val oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption? =
            consumable.getValueAndConsume()

        oneWayTripAndBackupCommuteOption?.let { navigateToService(it) }
    }

    /**
     * Reveals the credit breakdown on the first emission and never hides it again. The credit
     * descriptor shows only while isCredit is true; for example, isCredit false hides the
     * descriptor but still sets the amount and banner text.
     */
    private fun updateCoverageState(state: BackupCommuteDetailViewModel.CoverageState) {
        binding.layoutBackupcommuteDetailsCreditBreakdown.visibility = View.VISIBLE

        if (state.isCredit) {
            binding.txtBackupCommuteCreditDescriptor.visibility = View.VISIBLE
        } else {
            binding.txtBackupCommuteCreditDescriptor.visibility = View.GONE
        }

        binding.txtBackupCommuteCreditAmount.text = state.coverageAmount.format(resources)
        binding.txtBackupCommuteCoverageBanner.text = state.bannerText.format(resources)
    }

    /**
     * Hides the whole eligibility section when the restriction notes are empty and otherwise shows
     * it, then builds one clickable text view per note.
     */
    private fun updateEligibility(information: BackupCommuteDetailViewModel.EligibilityInformation) {
        if (information.restrictionNotes.isEmpty()) {
            binding.layoutBackupcommuteDetailsEligibility.visibility = View.GONE
        } else {
            binding.layoutBackupcommuteDetailsEligibility.visibility = View.VISIBLE
        }

        // Each note becomes a new view appended after whatever the items layout already holds; the
        // loop body is skipped for an empty list.
        for (note: RestrictionNote in information.restrictionNotes) {
            val restrictionTextView = TextView(context)
            restrictionTextView.isClickable = true
            // LinkMovementMethod makes taps on the link spans produced by fromHtml open their
            // targets; without it the links render but do nothing.
            restrictionTextView.movementMethod = LinkMovementMethod.getInstance()

            // The note text is first merged with its links by
            // linkHtmlTextFromStringAndLinkWithIndices, then prefixed with a bullet and parsed as
            // HTML in legacy mode.
            restrictionTextView.text =
                HtmlCompat.fromHtml(
                    "\u2022 ${linkHtmlTextFromStringAndLinkWithIndices(note.displayText, note.links)}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
            // The colour comes from the colorOnSurface theme attribute, resolved through this
            // view, so it follows the current theme.
            restrictionTextView.setTextColor(
                MaterialColors.getColor(restrictionTextView, R.attr.colorOnSurface),
            )
            binding.layoutBackupcommuteDetailEligibilityItems.addView(restrictionTextView)
        }

        // Only Lyft gets its own section title; every other service value uses the general one.
        if (information.service == Service.lyft) {
            binding.txtBackupcommuteDetailEligibilityTitle.text =
                resources.getString(R.string.backupcommute_detail_eligibility_title_lyft)
        } else {
            binding.txtBackupcommuteDetailEligibilityTitle.text =
                resources.getString(R.string.backupcommute_detail_eligibility_title_general)
        }
    }

    /**
     * Dispatches on the option's service. Uber and public transit launch their handoff first and
     * then send a trip-scoped analytics event, Lyft is passed on to its own handler, and any other
     * service does nothing.
     */
    private fun navigateToService(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption
    ) {
        val service = oneWayTripAndBackupCommuteOption.backupCommuteOption.serviceEnum
        when (service) {
            Service.uber -> {
                SCIntent.goToUber(context)
                // A trip with no request reports an empty trip id instead of skipping the event;
                // every analytics call below uses the same fallback.
                val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.backupCommuteAction.buttonPress.requestRideUber(
                        tripId,
                    ),
                )
            }
            Service.publicTransit -> {
                val toAddress = oneWayTripAndBackupCommuteOption.backupCommuteOption.toAddress
                // Directions receive only the destination; the option's fromAddress is not passed
                // for transit.
                SCIntent.goToTransitDirections(requireActivity(), toAddress)
                val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
                ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.backupCommuteAction.buttonPress.publicTransitOptions(
                        tripId,
                    ),
                )
            }
            Service.lyft -> {
                handleLyftNavigateToServiceClicked(
                    oneWayTripAndBackupCommuteOption,
                )
            }
            else -> {}
        }
    }

    /**
     * Both coverage branches send their analytics event before acting. The credit branch then asks
     * for confirmation, and the direct branch opens Lyft with the option's from and to addresses.
     */
    private fun handleLyftNavigateToServiceClicked(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption
    ) {
        // Guard for callers that reach this without navigateToService's dispatch: a non-Lyft
        // option is logged and ignored.
        if (oneWayTripAndBackupCommuteOption.backupCommuteOption.serviceEnum
            != Service.lyft
        ) {
            ScoopLog.logError("Attempting to handle lyft navigation without a lyft service.")
            return
        }

        // Full-ride and fixed-amount benefits are claimed as credit; other coverage opens Lyft directly
        if (oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageEnum == Coverage.benefitFullRide ||
            oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageEnum == Coverage.benefitAmount
        ) {
            // The coverage, credit amount and sponsor values are taken from the option, and the
            // confirm and cancel events below send the same four fields, so the three events of
            // one claim line up.
            val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.backupCommuteAction.buttonPress.claimLyftCredit(
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                    oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                    tripId,
                ),
            )
            showClaimConfirmation(oneWayTripAndBackupCommuteOption)
        } else {
            val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.backupCommuteAction.buttonPress.requestRideLyft(
                    tripId,
                ),
            )

            SCIntent.goToLyft(
                context,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.fromAddress,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.toAddress,
            )
        }
    }

    /**
     * The confirmation view and the bottom sheet wrapping it are created anew on each click. Both
     * button listeners capture this trip and option, so the user's choice acts on the option that
     * was clicked.
     */
    private fun showClaimConfirmation(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption
    ) {
        val backupCommuteLyftClaimConfirmation =
            BackupCommuteLyftClaimConfirmationView.newInstance(requireContext())

        val claimConfirmationDialog =
            RoundedBottomSheetDialogFragment.newInstance(backupCommuteLyftClaimConfirmation)

        // The canceled listener sends the same cancel event that the cancel button sends.
        claimConfirmationDialog.setOnDialogCanceledListener {
            sendAnalyticsForClaimLyftCreditConfirmationCanceled(
                oneWayTripAndBackupCommuteOption,
            )
        }

        val onClaimCancelClicked =
            View.OnClickListener {
                onClaimCancelClicked(oneWayTripAndBackupCommuteOption, claimConfirmationDialog, it)
            }

        val onClaimConfirmClicked =
            View.OnClickListener {
                onClaimConfirmClicked(oneWayTripAndBackupCommuteOption, claimConfirmationDialog, it)
            }

        // The listeners are handed to the view before the sheet is shown, together with the
        // account phone, whether the trip has a pending second seating request, and the trip and
        // option themselves.
        backupCommuteLyftClaimConfirmation.updateView(
            onClaimCancelClicked,
            onClaimConfirmClicked,
            oneWayTripAndBackupCommuteOption.account.phone,
            oneWayTripAndBackupCommuteOption.oneWayTrip.doesHavePendingSecondSeatingRequest(),
            oneWayTripAndBackupCommuteOption,
        )

        // Shown on the activity's fragment manager, not on this fragment's child manager, so the
        // sheet is attached to the activity.
        claimConfirmationDialog.show(
            requireActivity().supportFragmentManager,
            "CLAIM_CONFIRMATION_DIALOG",
        )
    }

    private fun onClaimCancelClicked(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption,
        claimConfirmationDialog: RoundedBottomSheetDialogFragment,
        view: View,
    ) {
        // Cancel only records the event and closes the sheet; no claim is requested.
        sendAnalyticsForClaimLyftCreditConfirmationCanceled(oneWayTripAndBackupCommuteOption)
        claimConfirmationDialog.dismiss()
    }

    private fun sendAnalyticsForClaimLyftCreditConfirmationCanceled(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption
    ) {
        val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.backupCommuteAction.buttonPress.claimLyftCreditCancel(
                oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                tripId,
            ),
        )
    }

    /**
     * Order matters: analytics first, then the sheet closes, then the claim request goes out.
     * Nothing is returned here; any outcome is handled only by showRedemptionResult when
     * redemptionClaimResult delivers it.
     */
    private fun onClaimConfirmClicked(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption,
        claimConfirmationDialog: RoundedBottomSheetDialogFragment,
        view: View,
    ) {
        sendAnalyticsForClaimLyftCreditConfirmationConfirmed(oneWayTripAndBackupCommuteOption)
        claimConfirmationDialog.dismiss()
        backupCommuteDetailViewModel.claimLyftCredit(oneWayTripAndBackupCommuteOption)
    }

    private fun sendAnalyticsForClaimLyftCreditConfirmationConfirmed(
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption
    ) {
        val tripId = oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id ?: ""
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.backupCommuteAction.buttonPress.claimLyftCreditConfirm(
                oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                tripId,
            ),
        )
    }

    private fun sendAnalyticsForHowBackupCommuteWorksClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.backupCommuteAction.buttonPress
                .learnAboutBackupCommute,
        )
    }

    /**
     * Hands the redemption response together with the trip and option to the success activity,
     * started from the hosting activity.
     */
    private fun showSuccessRedeemingCredit(
        backupOptionRedemptionResponse: BackupOptionRedemptionResponse,
        oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption,
    ) {
        CreditClaimSuccessActivity.start(
            requireActivity(),
            backupOptionRedemptionResponse,
            oneWayTripAndBackupCommuteOption,
        )
    }

    /**
     * Reads the field directly, so it throws UninitializedPropertyAccessException on a fragment
     * that was not built by newInstance and has not yet run onViewCreated.
     */
    fun getBackupCommuteServiceStringForAnalytics(): String =
        backupCommuteOption.serviceAnalyticsString

    /**
     * Opens the help article by id in a separate activity, with its contact-us button hidden.
     */
    private fun startZendeskArticleActivity(articleId: Long) {
        ViewArticleActivity.builder(articleId)
            .withContactUsButtonVisible(false)
            .show(requireContext())
    }

    companion object {
        // Entry points for DetailObserver and DetailOptionClickListener.
        @JvmStatic
        fun updateTitle(fragment: BackupCommuteDetailFragment, title: FormattableString) =
            fragment.updateTitle(title)

        @JvmStatic
        fun updateProgressDialog(fragment: BackupCommuteDetailFragment, visible: Boolean) =
            fragment.updateProgressDialog(visible)

        @JvmStatic
        fun updateDescription(fragment: BackupCommuteDetailFragment, description: FormattableString) =
            fragment.updateDescription(description)

        @JvmStatic
        fun updateActionBarTitle(fragment: BackupCommuteDetailFragment, title: FormattableString) =
            fragment.updateActionBarTitle(title)

        @JvmStatic
        fun updateButtonState(fragment: BackupCommuteDetailFragment, state: BackupCommuteDetailViewModel.ButtonState) =
            fragment.updateButtonState(state)

        @JvmStatic
        fun observeNavigateToService(
            fragment: BackupCommuteDetailFragment,
            consumable: Consumable<BackupCommuteData.OneWayTripAndBackupCommuteOption>
        ) = fragment.observeNavigateToService(consumable)

        @JvmStatic
        fun updateCoverageState(fragment: BackupCommuteDetailFragment, state: BackupCommuteDetailViewModel.CoverageState) =
            fragment.updateCoverageState(state)

        @JvmStatic
        fun updateEligibility(
            fragment: BackupCommuteDetailFragment,
            information: BackupCommuteDetailViewModel.EligibilityInformation
        ) = fragment.updateEligibility(information)

        @JvmStatic
        fun updateLearnMore(
            fragment: BackupCommuteDetailFragment,
            text: BackupCommuteDetailViewModel.InformationArticleIdAndButtonText
        ) = fragment.updateLearnMore(text)

        @JvmStatic
        fun showAccountError(fragment: BackupCommuteDetailFragment, consumable: Consumable<Throwable>) =
            fragment.showAccountError(consumable)

        @JvmStatic
        fun showRedemptionResult(
            fragment: BackupCommuteDetailFragment,
            consumable: Consumable<BackupCommuteDetailViewModel.RedemptionClaimResultWithOneWayTripAndBackupOption>
        ) = fragment.showRedemptionResult(consumable)

        @JvmStatic
        fun onClaimCancelClicked(
            fragment: BackupCommuteDetailFragment,
            oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption,
            claimConfirmationDialog: RoundedBottomSheetDialogFragment,
            view: View,
        ) = fragment.onClaimCancelClicked(oneWayTripAndBackupCommuteOption, claimConfirmationDialog, view)

        @JvmStatic
        fun onClaimConfirmClicked(
            fragment: BackupCommuteDetailFragment,
            oneWayTripAndBackupCommuteOption: BackupCommuteData.OneWayTripAndBackupCommuteOption,
            claimConfirmationDialog: RoundedBottomSheetDialogFragment,
            view: View,
        ) = fragment.onClaimConfirmClicked(oneWayTripAndBackupCommuteOption, claimConfirmationDialog, view)

        @JvmStatic
        fun newInstance(
            backupCommuteOption: BackupCommuteOption,
            oneWayTrip: OneWayTrip,
        ): BackupCommuteDetailFragment {
            // This is the only place the option and trip are set: in fields, and in the fragment's
            // arguments Bundle for a fragment that the system rebuilds.
            val detailFragment = BackupCommuteDetailFragment()
            // These keys must match the strings that onViewCreated reads back, and both values are
            // stored as Parcelables.
            detailFragment.arguments = bundleOf("backupCommuteOption" to backupCommuteOption, "oneWayTrip" to oneWayTrip)
            detailFragment.backupCommuteOption = backupCommuteOption
            detailFragment.oneWayTrip = oneWayTrip

            return detailFragment
        }
    }
}
