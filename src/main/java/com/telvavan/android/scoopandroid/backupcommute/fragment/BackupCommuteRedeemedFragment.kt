/*
 * Shows the screen for a backup commute credit that has already been redeemed: it reads a request
 * id and a shift-working flag from its arguments, hands them to a fragment-scoped
 * BackupCommuteRedeemedViewModel, and renders the BackupCommuteOption that view model publishes.
 * Clicks on the button and the "how it works" row go to the view model, which answers through
 * LiveData streams. The fragment turns those streams into a ride-app launch, a help-article
 * screen, analytics events, error logs and a progress dialog. The action bar view model is scoped
 * to the host activity and is passed into the fragment's view model. The companion object builds
 * instances, launches the hosting activity, and exposes static forwarders to the private handlers.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.backupcommute.activity.BackupCommuteActivity
import com.telvavan.android.scoopandroid.backupcommute.viewmodel.BackupCommuteRedeemedViewModel
import com.telvavan.android.scoopandroid.databinding.FragmentBackupCommuteRedeemedBinding
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.linkHtmlTextFromStringAndLinkWithIndices
import com.telvavan.android.scoopandroid.utility.viewBinding
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel
import com.telvavan.android.scooputils.CurrencyFormat
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.RestrictionNote
import com.telvavan.scoopapi.time.InstantAndTimeZone
import com.telvavan.scoopapi.time.ScoopTimeUtils
import com.telvavan.scoopapi.time.ScoopTimeZone
import zendesk.support.guide.ViewArticleActivity

/**
 * Bundle keys written by newInstance and read back in onViewCreated; both sides must use these
 * same constants or the values are lost.
 */
private const val REQUEST_ID_ARGUMENT = "REQUEST_ID_ARGUMENT"
private const val IS_SHIFT_WORKING_ARGUMENT = "IS_SHIFT_WORKING_ARGUMENT"

/**
 * Passing the layout id to the Fragment constructor makes Fragment inflate it, so the view already
 * exists when onViewCreated reads binding.
 */
class BackupCommuteRedeemedFragment : Fragment(R.layout.fragment_backup_commute_redeemed) {

    companion object {
        /**
         * Stores both values in the arguments bundle, which Fragment keeps across recreation,
         * instead of in fields that would be lost.
         */
        fun newInstance(
            requestId: String?,
            isShiftWorking: Boolean
        ): BackupCommuteRedeemedFragment {
            val fragment = BackupCommuteRedeemedFragment()
            val args = Bundle()
            args.putString(REQUEST_ID_ARGUMENT, requestId)
            args.putBoolean(IS_SHIFT_WORKING_ARGUMENT, isShiftWorking)
            fragment.arguments = args
            return fragment
        }

        /**
         * Does not create this fragment itself; it starts BackupCommuteActivity with three extras,
         * including isBackupRedeemed set to true.
         */
        fun show(
            activity: Activity,
            timelineCellManager: TimelineCellManager?,
            oneWayTrip: OneWayTrip?
        ) {
            val intent = Intent(activity, BackupCommuteActivity::class.java)
            intent.putExtra("model", timelineCellManager)
            intent.putExtra("oneWayTrip", oneWayTrip)
            intent.putExtra("isBackupRedeemed", true)
            activity.startActivity(intent)
            // Called right after startActivity so the slide animation applies to that transition.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Entry points for RedeemedObserver, RedeemedClickListener and GlobalConsumableObserver.
        @JvmStatic
        fun handleNavigateToService(fragment: BackupCommuteRedeemedFragment, consumable: Consumable<BackupCommuteOption>) {
            // Only a non-null result of valueAndConsume is acted on; a null result skips
            // navigation.
            consumable.valueAndConsume?.let { fragment.handleLyftNavigateToServiceClicked(it) }
        }

        @JvmStatic
        fun handleArticleNavigation(fragment: BackupCommuteRedeemedFragment, consumable: Consumable<Long>) {
            consumable.valueAndConsume?.let { fragment.startZendeskArticleActivity(it) }
        }

        @JvmStatic
        fun showBackupCommuteOption(fragment: BackupCommuteRedeemedFragment, backupCommuteOption: BackupCommuteOption) {
            // Applies the same visibility and text updates as the backupCommuteOptionLiveData
            // observer, for callers that hold the fragment rather than observe it.
            with(fragment) {
                binding.apply {
                    btnBackupcommuteOpenLyft.visibility = View.VISIBLE
                    layoutBackupcommuteRedeemedWorks.visibility = View.VISIBLE
                    backupcommuteRedeemedAmountLayout.visibility = View.VISIBLE
                    // The credit amount is formatted by
                    // CurrencyFormat.centsToDecimalTextWithDollarSign and becomes the single
                    // format argument of the redeemed title string.
                    backupcommuteRedeemedAmount.text = FormattableString(
                        getString(R.string.backupcommute_redeemed_title),
                        FormattableString.FormatArgument(
                            CurrencyFormat.centsToDecimalTextWithDollarSign(
                                backupCommuteOption.creditAmountAnalyticsInt
                            )
                        )
                    ).format(resources)
                }
                // Both helpers append child views to their containers instead of replacing them.
                addWhatHappensNextView(backupCommuteOption)
                addRestrictionNotesIfNeededView(backupCommuteOption.restrictionNotes)
            }
        }

        /**
         * Companion members can reach the fragment's private methods because they are declared
         * inside the same class.
         */
        @JvmStatic
        fun updateProgressDialog(fragment: BackupCommuteRedeemedFragment, isVisible: Boolean) =
            fragment.updateProgressDialog(isVisible)

        @JvmStatic
        fun onOpenLyftClick(fragment: BackupCommuteRedeemedFragment, view: View) = fragment.onOpenLyftClick(view)

        @JvmStatic
        fun onLearnMoreClick(fragment: BackupCommuteRedeemedFragment, view: View) = fragment.onLearnMoreClick(view)

        @JvmStatic
        fun onSendTrackEvent(consumable: Consumable<TrackEvent>) {
            consumable.valueAndConsume?.let { ScoopAnalytics.getInstance().sendTrackEvent(it) }
        }

        @JvmStatic
        fun logConsumedError(consumable: Consumable<Throwable>) {
            consumable.valueAndConsume?.let { ScoopLog.logError(it.localizedMessage) }
        }
    }

    /**
     * Binds to the fragment's root view with the generated bind function; it is read only from
     * onViewCreated onward.
     */
    private val binding: FragmentBackupCommuteRedeemedBinding by viewBinding(
        FragmentBackupCommuteRedeemedBinding::bind
    )
    /**
     * Set in onViewCreated only when the argument is non-null, and read by initWithRequestId right
     * after that, so newInstance must be given a non-null id.
     */
    private lateinit var requestId: String
    private var isShiftWorking: Boolean = false
    private lateinit var backupCommuteRedeemedViewModel: BackupCommuteRedeemedViewModel
    private lateinit var balanceActionBarViewModel: BalanceActionBarViewModel
    /**
     * Created on the first request to show progress and reused afterwards; see
     * updateProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString(REQUEST_ID_ARGUMENT)?.let { requestId = it }
        // With no arguments bundle the safe call skips the assignment, and the flag keeps its
        // default of false.
        arguments?.getBoolean(IS_SHIFT_WORKING_ARGUMENT)?.let { isShiftWorking = it }

        // Activity scope, so this instance is shared with the host activity and with anything else
        // in it that asks for the same class.
        balanceActionBarViewModel = ViewModelProvider(requireActivity()).get(
            BalanceActionBarViewModel::class.java
        )

        // Fragment scope, so this view model lives as long as this fragment instance, not the
        // activity.
        backupCommuteRedeemedViewModel = ViewModelProvider(this).get(
            BackupCommuteRedeemedViewModel::class.java
        )
        // The view model receives its request id before any observers are attached.
        backupCommuteRedeemedViewModel.initWithRequestId(requestId, isShiftWorking)

        observeViewModelChanges()
        setUpBalanceActionBar()

        // Observers registered with viewLifecycleOwner receive values only once the view reaches
        // STARTED, which is later than this point. So these views start hidden and the option
        // observer reveals them. INVISIBLE, unlike GONE, keeps their layout space.
        binding.btnBackupcommuteOpenLyft.visibility = View.INVISIBLE
        binding.layoutBackupcommuteRedeemedWorks.visibility = View.INVISIBLE
        binding.backupcommuteRedeemedAmountLayout.visibility = View.INVISIBLE

        // Clicks go only to the view model. The resulting navigation returns through
        // navigateToService and articleId in observeNavigationChanges.
        binding.btnBackupcommuteOpenLyft.setOnClickListener { onOpenLyftClick(it) }
        binding.layoutBackupcommuteRedeemedWorks.setOnClickListener { onLearnMoreClick(it) }
    }

    private fun onLearnMoreClick(view: View) {
        backupCommuteRedeemedViewModel.onLearnMoreClicked()
    }

    private fun onOpenLyftClick(view: View) {
        backupCommuteRedeemedViewModel.onNavigateToServiceClicked()
    }

    private fun handleLyftNavigateToServiceClicked(serviceItem: BackupCommuteOption) {
        SCIntent.goToLyft(context, serviceItem.fromAddress, serviceItem.toAddress)
    }

    private fun setUpBalanceActionBar() {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = activity as AppCompatActivity

        BalanceActionBarView(activity).setArgumentsAndAttachToActivity(
            activity,
            BalanceActionBarView.LogoMode.DontUseLogo
        )
        // Same activity-scoped instance as the field set in onViewCreated, handed to the
        // fragment's view model so the view model can drive the action bar.
        val balanceActionBarViewModel = ViewModelProvider(activity)[BalanceActionBarViewModel::class.java]
        backupCommuteRedeemedViewModel.setActionBarViewModel(balanceActionBarViewModel)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each is removed when the view is destroyed
     * and none touches a stale binding.
     */
    fun observeViewModelChanges() {
        observeNavigationChanges()

        with(backupCommuteRedeemedViewModel) {

            // Each emission reveals the three hidden views, sets the formatted credit title, and
            // appends the info and restriction rows.
            backupCommuteOptionLiveData.observe(viewLifecycleOwner, Observer { backupCommuteOption ->
                binding.apply {
                    btnBackupcommuteOpenLyft.visibility = View.VISIBLE
                    layoutBackupcommuteRedeemedWorks.visibility = View.VISIBLE
                    backupcommuteRedeemedAmountLayout.visibility = View.VISIBLE

                    backupcommuteRedeemedAmount.text = FormattableString(
                        getString(R.string.backupcommute_redeemed_title),
                        FormattableString.FormatArgument(
                            CurrencyFormat.centsToDecimalTextWithDollarSign(
                                backupCommuteOption.creditAmountAnalyticsInt
                            )
                        )
                    ).format(resources)

                    addWhatHappensNextView(backupCommuteOption)
                    addRestrictionNotesIfNeededView(backupCommuteOption.restrictionNotes)
                }
            })
            // Each non-null analytics event is forwarded to the ScoopAnalytics singleton.
            scoopAnalytics.observe(viewLifecycleOwner, {
                it.valueAndConsume?.let { ScoopAnalytics.getInstance().sendTrackEvent(it) }
            })
            error.observe(viewLifecycleOwner, {
                it.valueAndConsume?.let { ScoopLog.logError(it.localizedMessage) }
            })

            // A value of true shows or creates the progress dialog, and false dismisses it if it
            // is showing.
            isProgressDialogVisible.observe(viewLifecycleOwner, {
                updateProgressDialog(it)
            })
        }
    }

    /**
     * Turns view-model navigation events into actions. A ride-app launch uses the option's
     * addresses, and an article id opens the help-article screen.
     */
    fun observeNavigationChanges() {
        with(backupCommuteRedeemedViewModel) {
            navigateToService.observe(viewLifecycleOwner, {
                it.valueAndConsume?.let { handleLyftNavigateToServiceClicked(it) }
            })

            articleId.observe(viewLifecycleOwner, {
                it.valueAndConsume?.let { startZendeskArticleActivity(it) }
            })
        }
    }

    /**
     * Adds two bullet rows under the "how it works" title. Both use the same start instant, shown
     * in the time zone chosen from the option's from and to addresses, and they differ only in
     * their string resource.
     */
    private fun addWhatHappensNextView(backupCommuteOption: BackupCommuteOption) {
        binding.howItWorksTitle.isVisible = true
        binding.howItWorksTitle.text = resources.getText(R.string.backupcommute_redeemed_how_it_works)
        binding.layoutBackupcommuteRedeemedNext.isVisible = true
        context.let {
            // Create start time info
            TextView(it).apply {
                // The time and full weekday name fill the resource's placeholders through
                // String.format. The result then passes through FormattableString and is parsed as
                // HTML after a bullet prefix.
                text = HtmlCompat.fromHtml(
                    "\u2022 " + FormattableString(
                        String.format(
                            getString(R.string.backupcommute_redeemed_start_time),
                            ScoopTimeUtils.displayTimeHHMMA(
                                InstantAndTimeZone(
                                    instant = backupCommuteOption.usableStartingAt,
                                    scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                                        backupCommuteOption.fromAddress,
                                        backupCommuteOption.toAddress
                                    )
                                )
                            ),
                            DateUtils.displayDayOfWeekFull(
                                backupCommuteOption.usableStartingAt,
                                ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                                    backupCommuteOption.fromAddress,
                                    backupCommuteOption.toAddress
                                ).timeZone
                            )
                        )
                    ).format(resources) + "\n",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // colorOnSurface is resolved from this view's theme, so the text follows the
                // active theme rather than a fixed color.
                setTextColor(
                    MaterialColors.getColor(this, R.attr.colorOnSurface),
                )
            }.let { binding.layoutBackupcommuteRedeemedNextItems.addView(it) }

            // Create prior info
            TextView(it).apply {
                // Built the same way as the start-time row, except it has no trailing newline.
                text = HtmlCompat.fromHtml(
                    "\u2022 " + FormattableString(
                        String.format(
                            getString(R.string.backupcommute_redeemed_prior),
                            ScoopTimeUtils.displayTimeHHMMA(
                                InstantAndTimeZone(
                                    instant = backupCommuteOption.usableStartingAt,
                                    scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                                        backupCommuteOption.fromAddress,
                                        backupCommuteOption.toAddress
                                    )
                                )
                            ),
                            DateUtils.displayDayOfWeekFull(
                                backupCommuteOption.usableStartingAt,
                                ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                                    backupCommuteOption.fromAddress,
                                    backupCommuteOption.toAddress
                                ).timeZone
                            )
                        )
                    ).format(resources),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                setTextColor(
                    MaterialColors.getColor(this, R.attr.colorOnSurface),
                )
            }.let { binding.layoutBackupcommuteRedeemedNextItems.addView(it) }
        }
    }

    /**
     * The eligibility section is shown only when there is at least one note. With an empty list it
     * is GONE and no rows are added. With two notes it is VISIBLE and two bullet rows are
     * appended.
     */
    private fun addRestrictionNotesIfNeededView(restrictionNotes: List<RestrictionNote>) {
        if (restrictionNotes.isEmpty()) {
            binding.layoutBackupcommuteRedeemedEligibility.visibility = View.GONE
        } else {
            binding.layoutBackupcommuteRedeemedEligibility.visibility = View.VISIBLE
        }

        restrictionNotes.forEach { note ->
            context.let {
                TextView(it).apply {
                    isClickable = true
                    // Without LinkMovementMethod, link spans in the parsed HTML would be drawn but
                    // would not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    // The note's display text and links are combined by
                    // linkHtmlTextFromStringAndLinkWithIndices. The result is parsed as HTML, so
                    // the anchors it produces become clickable spans.
                    text = HtmlCompat.fromHtml(
                        "\u2022 " + linkHtmlTextFromStringAndLinkWithIndices(note.displayText, note.links),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    setTextColor(
                        MaterialColors.getColor(
                            this,
                            R.attr.colorOnSurface,
                        ),
                    )
                }.let { binding.layoutBackupcommuteRedemeedEligibilityItems.addView(it) }
            }
        }
    }

    /**
     * Opens the support SDK's article screen with the contact-us button hidden. requireContext
     * throws if the fragment is not attached.
     */
    private fun startZendeskArticleActivity(articleId: Long) {
        ViewArticleActivity.builder(articleId)
            .withContactUsButtonVisible(false)
            .show(requireContext())
    }

    /**
     * Trace: with progressDialog null, true creates the dialog through Dialogs.progressDialog and
     * stores it. A later true calls show only if it is not already showing. false dismisses it
     * only if it exists and is showing, and it does nothing when progressDialog is still null.
     */
    private fun updateProgressDialog(isVisible: Boolean) {
        if (isVisible) {
            if (progressDialog != null) {
                if (!progressDialog!!.isShowing) {
                    progressDialog!!.show()
                }
            } else {
                progressDialog = Dialogs.progressDialog(requireContext())
            }
        } else {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }
}
