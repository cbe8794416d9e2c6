/*
 * Turns a PricingQuote into formatted dollar strings and exposes them, per selected role, as a
 * LiveData of RoleState, with a separate viewState for loading, pending and error.
 * updateWithPriceQuote caches the drive and rider strings and marks them valid. setPricingRole
 * always stores the role but pushes it into roleState only after valid amounts exist, and the
 * mapping then builds the RoleState from the cached strings. A role chosen before the first usable
 * quote is replayed when that quote arrives. Each usable quote also passes the raw
 * did-not-match-guarantee total to the account manager.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.CurrencyFormat
import com.telvavan.scoopapi.api.PricingQuote

class PricingViewModel : ViewModel() {
    /**
     * Begins as Loading through init.
     */
    val viewState = MutableLiveData<PricingViewState>()
    val accountManager = AccountManager.Instance
    private var riderAmountString: String? = null
    private var driveAmount: DriveAmount? = null

    var selectedRole: Role? = null

    /**
     * Gates roleState updates; it becomes true on a usable quote and false on a quote with no
     * partial driver amounts and no passenger amount.
     */
    private var hasValidAmountBeenSet = false

    internal val roleState = MutableLiveData<Role?>()
    /**
     * Reads the cached strings at each emission. The drive and either roles yield null until a
     * drive amount is cached, while the ride role always yields a Rider whose amount may be null.
     * A null role reaches the else branch and throws NoWhenBranchMatchedException.
     */
    val pricingRoleState: LiveData<RoleState?> = roleState.map { role ->
        when (role) {
            Role.DRIVE -> {
                val driveAmount = driveAmount ?: return@map null
                RoleState.Driver(
                        driveAmount.driveAmountPartialPassenger1,
                        driveAmount.driveAmountTotalPassenger1,
                        driveAmount.driveAmountPartialPassenger2,
                        driveAmount.driveAmountTotalPassenger2,
                        driveAmount.didNotMatchGuarantee,
                )
            }

            Role.RIDE -> {
                RoleState.Rider(riderAmountString)
            }

            // Both Either cases build the same state and differ only in the flag: false here for
            // drive-primary, true below for ride-primary.
            Role.EITHER_DRIVE_PRIMARY -> {
                val driveAmount = driveAmount ?: return@map null
                RoleState.Either(
                        driveAmount.driveAmountPartialPassenger1,
                        driveAmount.driveAmountTotalPassenger1,
                        driveAmount.driveAmountPartialPassenger2,
                        driveAmount.driveAmountTotalPassenger2,
                        riderAmountString,
                        false,
                        driveAmount.didNotMatchGuarantee,
                )
            }

            Role.EITHER_RIDE_PRIMARY -> {
                val driveAmount = driveAmount ?: return@map null
                RoleState.Either(
                        driveAmount.driveAmountPartialPassenger1,
                        driveAmount.driveAmountTotalPassenger1,
                        driveAmount.driveAmountPartialPassenger2,
                        driveAmount.driveAmountTotalPassenger2,
                        riderAmountString,
                        true,
                        driveAmount.didNotMatchGuarantee,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    init {
        setPricingViewStateAsLoading()
    }

    fun setError(description: String) {
        viewState.value = PricingViewState.Error(description)
    }

    /**
     * Either-role values report their primary side, and with no selected role this returns an
     * empty string.
     */
    fun getPrimaryMode(): String {
        return when (selectedRole) {
            Role.RIDE -> "passenger"
            Role.DRIVE -> "driver"
            Role.EITHER_DRIVE_PRIMARY -> "driver"
            Role.EITHER_RIDE_PRIMARY -> "passenger"
            else -> ""
        }
    }

    /**
     * Only the two either roles have an alternate mode; all other cases, including no role, return
     * an empty string.
     */
    fun getAlternateMode(): String {
        return when (selectedRole) {
            Role.EITHER_DRIVE_PRIMARY -> "passenger"
            Role.EITHER_RIDE_PRIMARY -> "driver"
            else -> ""
        }
    }

    fun setPricingRole(role: Role) {
        selectedRole = role
        if (hasValidAmountBeenSet) {
            roleState.value = role
        }
    }

    /**
     * Property form of [setPricingRole]; reads the selected role.
     */
    var pricingRole: Role?
        get() = selectedRole
        /**
         * Java callers see the setter as pricingRoleTo; a null argument is ignored and leaves the
         * selection unchanged.
         */
        @JvmName("pricingRoleTo") set(role) {
            role?.let { setPricingRole(it) }
        }

    private fun setPricingViewStateAsLoading() {
        viewState.value = PricingViewState.Loading
    }

    fun setPricingViewStateAsPending() {
        viewState.value = PricingViewState.Pending
    }

    fun updateWithPriceQuote(pricingQuote: PricingQuote?) {
        // A null quote changes nothing, so the earlier amounts and validity remain.
        if (pricingQuote == null) return

        // When all three optional amounts are missing, the earlier cached strings remain but are
        // marked invalid, so later role changes no longer reach roleState.
        if (pricingQuote.driver.onePassengerPartial == null &&
            pricingQuote.driver.twoPassengersPartial == null &&
            pricingQuote.passenger.amount == null
        ) {
            hasValidAmountBeenSet = false
            return
        }

        val driveAmountPartialPassenger1 = pricingQuote.driver.onePassengerPartial?.let {
            CurrencyFormat.centsToDecimalTextWithDollarSign(it)
        }

        // The totals are formatted directly, unlike the nullable partial amounts.
        val driveAmountTotalPassenger1 =
            CurrencyFormat.centsToDecimalTextWithDollarSign(pricingQuote.driver.passengerCountToAmountMap.onePassengerAmount)

        val driveAmountPartialPassenger2 = pricingQuote.driver.twoPassengersPartial?.let {
            CurrencyFormat.centsToDecimalTextWithDollarSign(it)
        }
        val driveAmountTotalPassenger2 = CurrencyFormat.centsToDecimalTextWithDollarSign(pricingQuote.driver.passengerCountToAmountMap.twoPassengersAmount)

        val didNotMatchGuarantee = pricingQuote.driver.didNotMatchGuarantee

        // The raw cents total, which may be null, is recorded before it is formatted for display.
        accountManager.setLatestDidNotMatchGuaranteeAmount(didNotMatchGuarantee?.total)

        val didNotMatchGuaranteeString = pricingQuote.driver.didNotMatchGuarantee?.total?.let {
            CurrencyFormat.centsToDecimalTextWithDollarSign(it)
        }

        driveAmount = DriveAmount(
            driveAmountPartialPassenger1,
            driveAmountTotalPassenger1,
            driveAmountPartialPassenger2,
            driveAmountTotalPassenger2,
            didNotMatchGuaranteeString,
        )

        // The passenger total uses its own price formatter rather than the dollar-sign formatter
        // used for driver amounts.
        riderAmountString = pricingQuote.passenger.amount?.let {
            CurrencyFormat.getPassengerPriceString(it.total)
        }
        hasValidAmountBeenSet = true

        // Re-applies the current role so that roleState emits again with the new amounts.
        selectedRole?.let {
            setPricingRole(it)
        }
    }

    /**
     * Holds the formatted driver strings; only the totals are guaranteed non-null.
     */
    inner class DriveAmount(
        val driveAmountPartialPassenger1: String?,
        val driveAmountTotalPassenger1: String,
        val driveAmountPartialPassenger2: String?,
        val driveAmountTotalPassenger2: String,
        val didNotMatchGuarantee: String?,
    )
}
