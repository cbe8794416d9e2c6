/*
 * Renders a trip pricing card whose contents are driven by a view model's role and view-state
 * LiveData. setArguments must be called before anything else: it stores the view model and the
 * callout listener, starts both observers and wires up the info icon. Each role update empties
 * pricingLayout and rebuilds it from PricingViewItem rows, with a divider when both roles apply,
 * then reveals it through hideLoading. View-state changes switch between hidden header, error, and
 * loading spinner, and the listener is told which schedule-to-drive amount, if any, to call out.
 */
package com.telvavan.android.scoopandroid.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.databinding.ViewPricingBinding
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewModel
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewState
import com.telvavan.android.scoopandroid.widget.viewmodel.RoleState
import com.telvavan.android.scooputils.utility.TrackEvent

/**
 * The JvmOverloads constructor lets the view be inflated from XML as well as created in code.
 */
class PricingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the schedule-to-drive amount to highlight, or null when no callout should show;
     * error handling always passes null.
     */
    interface PorCalloutListener {
        fun showCallout(amount: String?)
    }

    /**
     * Inflated with attachToRoot true, so the card layout becomes this LinearLayout's child as
     * soon as the view is constructed.
     */
    val binding: ViewPricingBinding =
        ViewPricingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Accessing this before setArguments throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PricingViewModel

    var listener: PorCalloutListener? = null

    /**
     * Builds a fresh full-width separator each time, because a View can only have one parent and
     * every rebuild adds a new one.
     */
    private fun getDividerView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(
                    R.dimen.divider_thickness
                )
            ).apply {
                setMargins(
                    0,
                    resources.getDimensionPixelSize(R.dimen.tiny_margin),
                    0,
                    resources.getDimensionPixelSize(R.dimen.tiny_margin)
                )
            }
            background = ContextCompat.getDrawable(context, R.color.light_dark)
        }
    }

    /**
     * Both observers are tied to lifecycleOwner, so updates stop when it is destroyed; calling
     * this twice registers duplicate observers.
     */
    private fun listenForPricingViewChanges(lifecycleOwner: LifecycleOwner) {
        // observe role changes
        viewModel.pricingRoleState.observe(lifecycleOwner) { roleData ->
            handleRoleChange(
                roleData
            )
        }
        // observe state changes
        viewModel.viewState.observe(lifecycleOwner) { viewState ->
            when (viewState) {
                PricingViewState.Pending -> {
                    handlePending()
                }
                is PricingViewState.Error -> {
                    handleError(viewState.description)
                }
                PricingViewState.Loading -> {
                    showLoading()
                }
            }
        }
    }

    /**
     * With a schedule-to-drive amount, rows are a schedule-to-drive row and then rider rows that
     * show partial plus total; without one, it delegates to the total-only layout.
     */
    private fun updateDriverRole(
        driveAmountPartialRider1: String?,
        driveAmountTotalRider1: String,
        driveAmountPartialRider2: String?,
        driveAmountTotalRider2: String,
        scheduleToDriveAmount: String?
    ) {
        // scheduleToDriveAmount is the role's didNotMatchGuarantee value; a non-null value selects
        // the PoR layout.
        if (scheduleToDriveAmount != null) {
            PricingViewItem(context).apply {
                setScheduleToDrivePrice(scheduleToDriveAmount)
                this@PricingView.binding.pricingLayout.addView(this)
                // Kept so getScheduleToDriveView can return this row to callers, for example to
                // anchor the callout.
                scheduleToDriveSection = this
            }
            PricingViewItem(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // The rider-1 row is only attached when a partial amount exists; for amount "3.00"
                // it shows "+3.00" as the main price and the total beneath.
                driveAmountPartialRider1?.let { amount ->
                    setDrivePrice(
                        drivePricePartialString = "+$amount",
                        drivePriceTotal = driveAmountTotalRider1,
                        isSecondRiderPrice = false,
                        shouldHideHeader = true
                    )
                    this@PricingView.binding.pricingLayout.addView(this)
                }
                // Rider 2 is rendered only when its partial amount is non-null; findViewById here
                // searches the rider-1 row, whose or_passenger_split separator becomes visible.
                driveAmountPartialRider2?.let { amount ->
                    // now rendering rider 2
                    findViewById<LinearLayout>(R.id.or_passenger_split).visibility = VISIBLE
                    // The rider-2 row is added to pricingLayout directly, not nested inside the
                    // rider-1 row.
                    PricingViewItem(context).apply {
                        layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        setDrivePrice(
                            drivePricePartialString = "+$amount",
                            drivePriceTotal = driveAmountTotalRider2,
                            isSecondRiderPrice = true,
                            shouldHideHeader = true
                        )
                        this@PricingView.binding.pricingLayout.addView(this)
                    }
                }
            }
        } else {
            // No PoR amount: fall back to showing only totals for one and two riders.
            updateDriverRoleWithoutPor(driveAmountTotalRider1, driveAmountTotalRider2)
        }
    }

    /**
     * Always renders both rider rows: rider 1 with the receive header, then, after the
     * or_passenger_split inside rider 1 is shown, rider 2 with its header hidden.
     */
    private fun updateDriverRoleWithoutPor(
        driveAmountTotalRider1: String,
        driveAmountTotalRider2: String
    ) {
        PricingViewItem(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // rendering rider 1
            setDrivePrice(
                drivePricePartialString = null,
                drivePriceTotal = driveAmountTotalRider1,
                isSecondRiderPrice = false,
                shouldHideHeader = false
            )
            // Adding rider 1 before rider 2 keeps the one-rider price above the two-rider price.
            this@PricingView.binding.pricingLayout.addView(this)
            // rendering rider 2
            findViewById<LinearLayout>(R.id.or_passenger_split).visibility = VISIBLE
            PricingViewItem(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setDrivePrice(
                    drivePricePartialString = null,
                    drivePriceTotal = driveAmountTotalRider2,
                    isSecondRiderPrice = true,
                    shouldHideHeader = true
                )
                this@PricingView.binding.pricingLayout.addView(this)
            }
        }
    }

    /**
     * A null rider amount adds nothing, so a rider-only role can leave the layout empty.
     */
    private fun updateRiderRole(riderAmount: String?) {
        riderAmount?.let { amount ->
            PricingViewItem(context).apply {
                // The amount is substituted into the tr_schedule_cost format string before it is
                // shown as the pay value.
                setRidePrice(
                    String.format(
                        resources.getString(R.string.tr_schedule_cost),
                        amount
                    )
                )
                this@PricingView.binding.pricingLayout.addView(this)
            }
        }
    }

    /**
     * Returns the last schedule-to-drive row created, or null if none has been built.
     */
    fun getScheduleToDriveView(): View? {
        return scheduleToDriveSection
    }

    var scheduleToDriveSection: View? = null

    /**
     * Only hides the header; the loading, error and price layouts keep their current visibility.
     */
    internal fun handlePending() {
        binding.pricingCardHeader.visibility = GONE
    }

    /**
     * Replaces the price rows with the error text and clears any callout by sending null to the
     * listener.
     */
    internal fun handleError(description: String) {
        hideLoading()
        binding.pricingLayout.visibility = GONE
        binding.errorLayout.visibility = VISIBLE
        binding.tripPricingErrorText.text = description
        listener?.showCallout(null)
    }

    /**
     * Clears the error and old rows first so that rows never accumulate across updates; a null
     * role leaves an empty layout and the loading state untouched.
     */
    internal fun handleRoleChange(roleData: RoleState?) {
        binding.errorLayout.visibility = GONE
        binding.pricingLayout.removeAllViews()
        if (roleData != null) {
            when (roleData) {
                is RoleState.Driver -> {
                    updateDriverRole(
                        roleData.driveAmountPartialPassenger1,
                        roleData.driveAmountTotalPassenger1,
                        roleData.driveAmountPartialPassenger2,
                        roleData.driveAmountTotalPassenger2,
                        roleData.didNotMatchGuarantee
                    )
                    // Forwards didNotMatchGuarantee even when null, which tells the listener to
                    // show no callout.
                    listener?.showCallout(roleData.didNotMatchGuarantee)
                }
                is RoleState.Rider -> {
                    updateRiderRole(roleData.riderAmount)
                }
                is RoleState.Either -> {
                    // DRIVER & RIDER
                    if (roleData.isRidePrimary) {
                        // render rider role first
                        updateRiderRole(roleData.riderAmount)
                        // add a divider
                        binding.pricingLayout.addView(getDividerView())
                        // render driver role
                        updateDriverRoleWithoutPor(
                            roleData.driveAmountTotalPassenger1,
                            roleData.driveAmountTotalPassenger2
                        )
                    } else {
                        // render driver role first
                        updateDriverRole(
                            roleData.driveAmountPartialPassenger1,
                            roleData.driveAmountTotalPassenger1,
                            roleData.driveAmountPartialPassenger2,
                            roleData.driveAmountTotalPassenger2,
                            roleData.didNotMatchGuarantee
                        )
                        // add a divider
                        binding.pricingLayout.addView(getDividerView())
                        // render rider role
                        updateRiderRole(roleData.riderAmount)
                        // The callout is sent only in the driver-primary branch; the rider-primary
                        // branch uses the total-only driver rows and sends none.
                        listener?.showCallout(roleData.didNotMatchGuarantee)
                    }
                }
            }
            // Reached only for a non-null role, so the spinner is swapped for the rebuilt rows
            // only once there is something to show.
            hideLoading()
        }
    }

    /**
     * Exact counterpart of showLoading for the spinner and price rows; errorLayout is left as it
     * is.
     */
    internal fun hideLoading() {
        binding.tripPricingLoading.visibility = GONE
        binding.pricingLayout.visibility = VISIBLE
    }

    /**
     * Must run once the view is attached to a lifecycle owner; the click listener captures this
     * viewModel for the analytics modes.
     */
    fun setArguments(
        lifecycleOwner: LifecycleOwner,
        viewModel: PricingViewModel,
        listener: PorCalloutListener?
    ) {
        this.viewModel = viewModel
        this.listener = listener
        listenForPricingViewChanges(lifecycleOwner)
        // A tap opens the schedule-to-drive info URL and then logs a pricing-info event with the
        // current source and primary and alternate modes.
        binding.infoIcon.setOnClickListener {
            SCIntent.goToUrl(context, SystemInfoManager.getScheduleToDriveInfoUrl())
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress.tapPricingInfo(
                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                    viewModel.getPrimaryMode(),
                    viewModel.getAlternateMode()
                )
            )
        }
    }

    /**
     * Hides both the price rows and the error so only the spinner is visible until a role or error
     * arrives.
     */
    internal fun showLoading() {
        binding.tripPricingLoading.visibility = VISIBLE
        binding.pricingLayout.visibility = GONE
        binding.errorLayout.visibility = GONE
    }

    companion object {
        /**
         * Observer callback of SwitchingObserver; does what the viewState observer in
         * listenForPricingViewChanges does.
         */
        @JvmStatic
        fun onPricingViewStateChanged(pricingView: PricingView, viewState: PricingViewState) {
            // Same Pending, Error and Loading dispatch as the viewState observer, so both paths
            // leave the view in the same state.
            when (viewState) {
                PricingViewState.Pending -> {
                    pricingView.handlePending()
                }
                is PricingViewState.Error -> {
                    pricingView.handleError(viewState.description)
                }
                PricingViewState.Loading -> {
                    pricingView.showLoading()
                }
            }
        }
    }
}
