/*
 * Shows the driver and one other rider of a carpool match in two carpooler views, and wires a
 * button that opens a text message to the match's phone numbers. The view inflates its binding
 * into itself when it is built. init must be called before anything else, because it stores the
 * match and current account in lateinit fields that showDriver, showPassenger and the click
 * listener all read. init fills the first slot with the driver's assignment and the second with
 * the first assignment that belongs to neither the current account nor the driver.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo
import com.telvavan.android.scoopandroid.databinding.DialogBottomSheetContactCarpoolersBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.TripItineraryUtil
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.TripMatchAssignment

class ContactCarpoolersBottomSheet : LinearLayout {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout as soon as the object is constructed.
     */
    public val binding = DialogBottomSheetContactCarpoolersBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var currentAccount: Account
    lateinit var match: Match

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        const val CONTACT_CARPOOLERS = "CONTACT_CARPOOLERS"
    }

    /**
     * Does nothing when the match has no assignment for the driver, which leaves the first
     * carpooler view as the layout defines it.
     */
    private fun showDriver(driver: Account?) {
        // Set driver view
        val assignment: TripMatchAssignment? = match.getAssignment(driver)
        if (assignment != null) {
            binding.matchedCarpoolViewPassenger1.setCarpooler(
                MatchedCarpoolerInfo.Builder(assignment)
                    .setCarpoolerPosition(ScoopAnalytics.CarpoolerPosition.DRIVER)
                    .setIsDriver(true).build(), currentAccount,
                ViewUtils.getActivity(context)
            )

            if (!match.isDriver) {
                binding.matchedCarpoolViewPassenger1.shouldShowSMSActionSheet = false
            }
        }
    }

    private fun showPassenger(driver: Account?) {
        // Show the other passenger
        val match: Match = match
        val matchAssignments: List<TripMatchAssignment>? = match.getAssignments()
        // Compares by serverId, so with assignments for accounts A (current), B (driver) and C,
        // only C remains; with a null driver, only the current account is removed.
        val passengerAssignment: List<TripMatchAssignment>? =
            matchAssignments?.filter { tripMatchAssignment ->
                tripMatchAssignment.account.serverId != currentAccount.serverId && tripMatchAssignment.account.serverId != driver?.serverId
            }
        if (!passengerAssignment.isNullOrEmpty()) {
            // Only the first remaining assignment is shown, so any further passengers are not
            // displayed.
            binding.matchedCarpoolViewPassenger2.setCarpooler(
                MatchedCarpoolerInfo.Builder(passengerAssignment.first())
                    .setCarpoolerPosition(ScoopAnalytics.CarpoolerPosition.PASSENGER_1)
                    .setIsDriver(false).build(), currentAccount,
                ViewUtils.getActivity(context)
            )

            if (!match.isDriver) {
                binding.matchedCarpoolViewPassenger2.shouldShowSMSActionSheet = false
            }
        }
    }

    fun init(match: Match, currentAccount: Account) {
        this.match = match
        this.currentAccount = currentAccount

        val driver: Account? = match.driver
        showDriver(driver)
        showPassenger(driver)


        // The listener reads this.match and this.currentAccount when clicked, so a later init call
        // changes who the message goes to.
        binding.textAllCarpoolersButton.setOnClickListener {
            BottomSheetEventTrackingHandler.getInstance().onTextAllCarpoolersClicked()
            SCIntent.goToTextMessage(
                context!!, TripItineraryUtil.getPhoneNumbersFromMatch(
                    this.match, this.currentAccount
                )
            )
        }
    }
}
