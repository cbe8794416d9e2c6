/*
 * A custom Android view that shows the details of a trip request that is pending or still being
 * matched, filling a bound layout from a PendingDetailClassicViewModel and reacting to its
 * LiveData. The host must call setViewModel, setPricingViewModel and setExitExperienceCallback
 * before the view is displayed or clicked, because those fields are lateinit. display caches the
 * account and cell type, hands the trip to the view model and fills the texts. Later trip updates
 * from the view model re-enter display through updateOneWayTrip, using the cached account and
 * type. Edit opens a full-screen editor with the trip, and cancel asks for confirmation before
 * telling the view model to cancel.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.TripActivity
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment
import com.telvavan.android.scoopandroid.databinding.DetailsPendingClassicBinding
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.scheduling.model.RequestModeAndPreferredMode
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager
import com.telvavan.android.scoopandroid.timeline.viewmodel.PendingDetailClassicViewModel
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewModel
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest
import com.telvavan.scoopapi.time.InstantAndTimeZone
import com.telvavan.scoopapi.time.ScoopTimeUtils
import kotlin.jvm.internal.Ref

class PendingDetailViewClassic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DetailView(context, attrs, defStyleAttr) {
    /**
     * Starts as Pending and is overwritten by each display call; updateOneWayTrip re-renders with
     * whatever type display last stored.
     */
    private var type: TimelineCellManager = TimelineCellManager.Pending
    /**
     * Reading any of these lateinit fields before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PendingDetailClassicViewModel
    private lateinit var schedulingClassicViewModel: SchedulingClassicViewModel
    private lateinit var pricingViewModel: PricingViewModel
    /**
     * Optional: when it is absent, updateActionBarTitle does nothing.
     */
    private var actionBarViewModel: BalanceActionBarViewModel? = null
    /**
     * Read when cancel is tapped and carried through the confirmation dialog to
     * viewModel.cancelRequest.
     */
    var isInBottomSheet = false
    private lateinit var exitExperienceCallback: BaseTripBottomSheetFragment.ExitExperienceCallback

    /**
     * Inflated with attachToParent set to true, so the layout is a child of this view from
     * construction and init can reach its widgets.
     */
    private val binding: DetailsPendingClassicBinding =
        DetailsPendingClassicBinding.inflate(LayoutInflater.from(context), this, true)
    private var progressDialog: ProgressDialog? = null
    /**
     * Each Consumable is read once through valueAndConsume, so a re-delivered event is seen as
     * null and ignored. true builds a new progress dialog and keeps it; false dismisses the kept
     * dialog only if it is showing.
     */
    private val shouldShowProgressDialogObserver =
        Observer { shouldShowProgressDialog: Consumable<Boolean?>? ->
            if (shouldShowProgressDialog != null) {
                val show = shouldShowProgressDialog.valueAndConsume
                if (show != null) {
                    if (show) {
                        // The stored reference is replaced on every true, so a later false reaches
                        // only the dialog from the latest true.
                        progressDialog = Dialogs.greenBoxProgressDialog(context)
                    } else {
                        progressDialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                    }
                }
            }
        }
    /**
     * Only a consumed value of exactly true exits; false, null or an already consumed event does
     * nothing.
     */
    private val shouldExitExperienceObserver =
        Observer { shouldExitExperience: Consumable<Boolean?>? ->
            if (shouldExitExperience != null) {
                val valueAndConsume = shouldExitExperience.valueAndConsume
                if (valueAndConsume == true) {
                    exitExperienceCallback.exitExperience()
                }
            }
        }
    /**
     * A non-null trip re-renders the whole view, which works only after display has cached an
     * account.
     */
    private val oneWayTripObserver = Observer { oneWayTrip: OneWayTrip? ->
        if (oneWayTrip != null) {
            updateOneWayTrip(oneWayTrip)
        }
    }
    /**
     * The string is resolved against this view's resources at the moment the event arrives, so it
     * follows the current locale.
     */
    private val toastStringObserver = Observer { toastString: Consumable<FormattableString?>? ->
        if (toastString != null) {
            val formattableString = toastString.valueAndConsume
            if (formattableString != null) {
                Dialogs.toast(formattableString.format(resources))
            }
        }
    }
    /**
     * Sets the role, then loads the quote, then forces the pending view state, in that order.
     */
    private val modePricingObserver = Observer { model: PendingDetailClassicViewModel.PricingModel? ->
        if (model != null) {
            pricingViewModel.pricingRole = model.role
            pricingViewModel.updateWithPriceQuote(model.pricingQuote)
            pricingViewModel.setPricingViewStateAsPending()
        }
    }

    /**
     * Listeners are bound once at construction; the handlers read viewModel only when tapped, so
     * setViewModel must have run before the first tap.
     */
    init {
        binding.pendingEditButton.setOnClickListener {
            onEditButtonClicked(context, it)
        }
        binding.pendingCancelButton.setOnClickListener {
            onCancelButtonClicked(context, it)
        }
    }

    /**
     * Cached by display so that trip updates arriving later through LiveData can call display
     * again; null until the first display.
     */
    private var account: Account? = null

    /**
     * Sends an edit analytics event with the bottom-sheet source and the latest request id, then
     * starts FullScreenActivity with the EditRequest screen under "key" and the trip under
     * "oneWayTrip".
     */
    private fun onEditButtonClicked(context: Context, view: View) {
        val vm = viewModel
        val mostRecentTripRequestId =
            ScoopAnalytics.getMostRecentTripRequestId(vm.oneWayTrip)
        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.timelineAction.buttonPress
                    .editPendingRequest(
                        BottomSheetEventTrackingHandler.getInstance().source,
                        mostRecentTripRequestId
                    )
            )

        val intent = Intent(context, FullScreenActivity::class.java)
        intent.putExtra("key", TripActivity.Screen.EditRequest)
        intent.putExtra("oneWayTrip", vm.oneWayTrip)
        context.startActivity(intent)
    }

    /**
     * The analytics event also carries the latest request mode, and the !! there throws if the
     * view model holds no trip. Nothing is cancelled here; only the confirmation dialog is shown.
     */
    private fun onCancelButtonClicked(context: Context, view: View) {
        val vm = viewModel
        val mostRecentTripRequestId =
            ScoopAnalytics.getMostRecentTripRequestId(vm.oneWayTrip)
        ScoopAnalytics.getInstance()
            .sendTrackEvent(
                TrackEvent.timelineAction.buttonPress
                    .cancelPendingRequest(
                        BottomSheetEventTrackingHandler.getInstance().source,
                        mostRecentTripRequestId,
                        vm.oneWayTrip!!.getMostRecentRequestModeString(context)
                    )
            )
        showTripCancelledDialog(isInBottomSheet)
    }

    private fun showTripCancelledDialog(isInBottomSheet: Boolean) {
        // Held in a reference so the dialog's own listeners can dismiss it
        val cancelRequestDialog = Ref.ObjectRef<Dialog?>()
        // Both lambdas read the ref rather than the local, and the ref is filled before show, so
        // it is set by the time a button is pressed.
        val dialog = Dialogs.confirmCancelTripDialog(
            context,
            { _ ->
                onConfirmCancelDialogClicked(
                    cancelRequestDialog = cancelRequestDialog,
                    isInBottomSheet = isInBottomSheet
                )
            },
            { _ ->
                dismissCancelRequestDialog(cancelRequestDialog)
            }
        )
        cancelRequestDialog.element = dialog
        dialog.show()
    }

    /**
     * Logs the confirmation, closes the dialog, then cancels with the bottom-sheet flag captured
     * when cancel was first tapped.
     */
    private fun onConfirmCancelDialogClicked(
        cancelRequestDialog: Ref.ObjectRef<Dialog?>,
        isInBottomSheet: Boolean
    ) {
        val mostRecentTripRequestId =
            ScoopAnalytics.getMostRecentTripRequestId(viewModel.oneWayTrip)
        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.timelineAction.buttonPress
                .confirmCancelPendingRequest(
                    BottomSheetEventTrackingHandler.getInstance().source,
                    mostRecentTripRequestId
                )
        )
        if (cancelRequestDialog.element!!.isShowing) {
            cancelRequestDialog.element!!.dismiss()
        }
        viewModel.cancelRequest(isInBottomSheet)
    }

    private fun dismissCancelRequestDialog(
        cancelRequestDialog: Ref.ObjectRef<Dialog?>
    ) {
        if (cancelRequestDialog.element!!.isShowing) {
            cancelRequestDialog.element!!.dismiss()
        }
    }

    /**
     * The preference line is visible only when the trip, its request and a preferred pickup time
     * are all present; the time is shown in the view model's time zone. A null trip is logged and
     * the line hidden.
     */
    private fun displayPreference(oneWayTrip: OneWayTrip?) {
        if (oneWayTrip == null) {
            ScoopLog.logError("One way trip is empty")
            binding.pendingCellPreferenceText.visibility = View.GONE
            return
        }
        val request = oneWayTrip.request
        val preferredPickupTime = request?.preferredPickupTime
        if (request != null && preferredPickupTime != null) {
            binding.pendingCellPreferenceText.visibility = View.VISIBLE

            val formattableString = FormattableString(
                R.string.tr_schedule_time_preference,
                FormattableString.FormatArgument(
                    ScoopTimeUtils.displayTimeHHMMA(
                        InstantAndTimeZone(
                            preferredPickupTime,
                            viewModel.scoopTimeZone
                        )
                    )
                )
            )
            binding.pendingCellPreferenceText.text = formattableString.format(resources)

        } else {
            binding.pendingCellPreferenceText.visibility = View.GONE
        }
    }

    /**
     * With a deadline the detail line shows it in the view model's time zone; without one it
     * returns an empty string, so the detail text is cleared.
     */
    private fun getDetailForPending(oneWayTrip: OneWayTrip): CharSequence {
        val deadline = oneWayTrip.deadline
        if (deadline != null) {
            return String.format(
                resources.getString(R.string.tr_pending_detail_1),
                ScoopTimeUtils.displayTimeHHMMA(
                    InstantAndTimeZone(
                        deadline,
                        viewModel.scoopTimeZone
                    )
                )
            )
        }
        return ""
    }

    /**
     * A null request gives an empty string. Otherwise the start and end are shown as a range in
     * the view model's time zone, and the !! throws if the formatter returns null.
     */
    private fun getTimeSpanText(tripRequest: BaseTripRequest?): CharSequence {
        if (tripRequest == null) {
            return ""
        }
        val tripStartTimeAndTimeZone = InstantAndTimeZone(
            tripRequest.startTime,
            viewModel.scoopTimeZone
        )
        val tripEndTimeAndTimeZone = InstantAndTimeZone(
            tripRequest.endTime,
            viewModel.scoopTimeZone
        )
        return ScoopTimeUtils.displayTimeRangeHHMMA(
            tripStartTimeAndTimeZone,
            tripEndTimeAndTimeZone
        )!!
    }

    /**
     * Passes false along with the trip; returns early when no action-bar view model has been set.
     */
    private fun updateActionBarTitle(oneWayTrip: OneWayTrip) {
        actionBarViewModel ?: return
        actionBarViewModel?.setPendingClassicExperience(oneWayTrip, false)
    }

    /**
     * Without a cached account the update is logged and dropped, so trip updates before the first
     * display have no effect.
     */
    private fun updateOneWayTrip(oneWayTrip: OneWayTrip) {
        val acct = account
        if (acct == null) {
            ScoopLog.logError("Null account when trying to update OneWayTrip.")
            return
        }
        display(type, oneWayTrip, acct)
    }

    /**
     * The account is stored first so later LiveData updates can replay this method; pricing is
     * requested only after the view model has been given the new trip.
     */
    override fun display(
        type: TimelineCellManager,
        oneWayTrip: OneWayTrip,
        account: Account
    ) {
        this.account = account
        viewModel.setData(oneWayTrip)
        viewModel.updatePricing()
        binding.pendingCellDetail.text = getDetailForPending(oneWayTrip)
        binding.pendingCellTimeText.text = getTimeSpanText(oneWayTrip.request)
        binding.modeLayout.setModeForPending(
            RequestModeAndPreferredMode(
                oneWayTrip.mostRecentRequestMode,
                oneWayTrip.mostRecentRequest?.preferredMode, false, false
            )
        )
        displayPreference(oneWayTrip)
        // Stored after the shared fields are filled, so updateOneWayTrip replays the same branch
        // below.
        this.type = type
        // Pending shows the pending title and the edit and cancel buttons; any other type shows
        // the matching title with both buttons hidden and reports a different analytics screen.
        // Both branches refresh the action-bar title.
        if (type == TimelineCellManager.Pending) {
            ScoopAnalytics.getInstance()
                .sendScreen(AnalyticsScreen.TripsPendingDetailView)
            binding.pendingCellTitle.text = context.getString(R.string.tr_pending_title)
            binding.pendingCancelButton.visibility = View.VISIBLE
            binding.pendingEditButton.visibility = View.VISIBLE
            updateActionBarTitle(oneWayTrip)
        } else {
            ScoopAnalytics.getInstance()
                .sendScreen(AnalyticsScreen.TripsMakingCarpoolsDetailView)
            binding.pendingCellTitle.text = context.getString(R.string.tr_matching_title)
            binding.pendingCancelButton.visibility = View.GONE
            binding.pendingEditButton.visibility = View.GONE
            updateActionBarTitle(oneWayTrip)
        }
        val fromAddress = oneWayTrip.originalRequestFromAddress
        val toAddress = oneWayTrip.originalRequestToAddress
        // The route is drawn only when both original addresses exist; otherwise the route view
        // keeps whatever it showed before.
        if (fromAddress != null && toAddress != null) {
            binding.pendingScheduleRoute.display(fromAddress, toAddress, false)
        }
    }

    /**
     * Asks the view model to update the card and its pricing.
     */
    fun refreshView() {

        val vm = viewModel
        vm.updateCard()
        vm.updatePricing()
    }

    override fun setActionBarViewModel(actionBarViewModel: BalanceActionBarViewModel) {
        this.actionBarViewModel = actionBarViewModel
    }

    fun setExitExperienceCallback(exitExperienceCallback: BaseTripBottomSheetFragment.ExitExperienceCallback) {
        this.exitExperienceCallback = exitExperienceCallback
    }

    /**
     * The pricing view observes this view model for the owner's lifecycle; modePricingObserver
     * writes into the same instance.
     */
    fun setPricingViewModel(pricingViewModel: PricingViewModel, lifecycleOwner: LifecycleOwner) {
        this.pricingViewModel = pricingViewModel
        binding.pricingView.setArguments(lifecycleOwner, pricingViewModel, null)
    }

    fun setSchedulingClassicViewModel(schedulingClassicViewModel: SchedulingClassicViewModel) {
        this.schedulingClassicViewModel = schedulingClassicViewModel
    }

    /**
     * Registers all five observers for the given owner. LiveData rejects the same observer with a
     * different owner by throwing IllegalArgumentException, so repeat calls must use the same
     * owner.
     */
    fun setViewModel(viewModel: PendingDetailClassicViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModelChanges(lifecycleOwner)
    }

    private fun observeViewModelChanges(owner: LifecycleOwner) {
        // Each LiveData gets its own observer; the companion entry points below call those same
        // observers directly, so both paths behave the same.
        viewModel.shouldExitExperience.observe(owner, shouldExitExperienceObserver)
        viewModel.shouldShowProgressDialog.observe(owner, shouldShowProgressDialogObserver)
        viewModel.oneWayTripLiveData.observe(owner, oneWayTripObserver)
        viewModel.toastString.observe(owner, toastStringObserver)
        viewModel.modeBasedPricing.observe(owner, modePricingObserver)
    }

    companion object {
        private const val TAG = "PendingDetailViewClassic"

        // Entry points for PendingDetailObserver, PendingDetailClickListener and DispatchObserver.
        @JvmStatic
        fun onExitExperienceChanged(view: PendingDetailViewClassic, shouldExitExperience: Consumable<Boolean?>?) =
            view.shouldExitExperienceObserver.onChanged(shouldExitExperience)

        @JvmStatic
        fun onOneWayTripChanged(view: PendingDetailViewClassic, oneWayTrip: OneWayTrip?) =
            view.oneWayTripObserver.onChanged(oneWayTrip)

        @JvmStatic
        fun onToastStringChanged(view: PendingDetailViewClassic, toastString: Consumable<FormattableString?>?) =
            view.toastStringObserver.onChanged(toastString)

        @JvmStatic
        fun onModePricingChanged(view: PendingDetailViewClassic, model: PendingDetailClassicViewModel.PricingModel?) =
            view.modePricingObserver.onChanged(model)

        @JvmStatic
        fun onShouldShowProgressDialogChanged(
            view: PendingDetailViewClassic,
            context: Context,
            shouldShowProgressDialog: Consumable<Boolean?>?
        ) = view.shouldShowProgressDialogObserver.onChanged(shouldShowProgressDialog)

        /**
         * Runs the same handler as tapping the edit button, including its analytics event.
         */
        @JvmStatic
        fun onEditButtonClicked(view: PendingDetailViewClassic, context: Context, clickedView: View) =
            view.onEditButtonClicked(context, clickedView)

        /**
         * Runs the same handler as tapping the cancel button, so the confirmation dialog still
         * appears before anything is cancelled.
         */
        @JvmStatic
        fun onCancelButtonClicked(view: PendingDetailViewClassic, context: Context, clickedView: View) =
            view.onCancelButtonClicked(context, clickedView)
    }
}
