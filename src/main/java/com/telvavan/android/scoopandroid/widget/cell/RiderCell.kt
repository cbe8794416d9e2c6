/*
 * Shows a match's driver in an itinerary row, with avatar, name, verification mark, licence plate
 * and vehicle description, plus call, text and contact-carpoolers buttons. display is the entry
 * point: it finds the driver among the match's waypoints, fills the views, and sets the button
 * listeners only when a driver is found. A call or text tap first sends a tracking event built
 * from the tapped waypoint and the full waypoint list. It then opens the phone, a quick-text sheet
 * or a text-message intent. The companion object repeats the same click behaviour as static
 * functions that take the cell and its data as arguments.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.telvavan.android.scoopandroid.databinding.CellRiderBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.view.ActionSheet
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.ContactCarpoolersBottomSheet
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.Vehicle
import com.telvavan.scoopapi.api.Waypoint

class RiderCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: CellRiderBinding =
            CellRiderBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    /* attachToRoot= */
                    true
            )

    /**
     * Joins colour, make and model with single spaces. Returns an empty string when there is no
     * account or the account has no vehicle.
     */
    private fun getVehicleDescription(account: Account?): String {
        if (account != null) {
            val vehicle: Vehicle? = account.vehicle
            if (vehicle != null) {
                return vehicle.color + " " + vehicle.make + " " + vehicle.model
            }
        }
        return ""
    }

    /**
     * Uses the same null handling as getVehicleDescription: an empty string when there is no
     * account or no vehicle.
     */
    private fun getVehiclePlate(account: Account?): String {
        if (account != null) {
            val vehicle: Vehicle? = account.vehicle
            if (vehicle != null) {
                return vehicle.licensePlate
            }
        }
        return ""
    }

    /**
     * Both analytics helpers derive the active-trip properties and the user-contacted value from
     * the same waypoint list. They differ only in the event they send, call versus message.
     */
    private fun sendCallAnalytics(waypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val eventProperties: ScoopAnalytics.ActiveEventProperties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        val userContacted: Int =
                ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(waypoint, allWaypoints)
        ScoopAnalytics.getInstance()
                .sendTrackEvent(
                        TrackEvent.itineraryAction.buttonPress.call(
                                userContacted, eventProperties.isActive,
                                eventProperties.minutesBeforeTrip
                        )
                )
    }

    private fun sendTextAnalytics(waypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val eventProperties: ScoopAnalytics.ActiveEventProperties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        val userContacted: Int =
                ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(waypoint, allWaypoints)
        ScoopAnalytics.getInstance()
                .sendTrackEvent(
                        TrackEvent.itineraryAction.buttonPress.message(
                                userContacted, eventProperties.isActive,
                                eventProperties.minutesBeforeTrip
                        )
                )
    }

    /**
     * Each listener captures the arguments of the display call that set it. A later display call
     * with a driver replaces the listeners, so the buttons act on that newer match.
     */
    private fun setListeners(
            activity: AppCompatActivity,
            driverAccount: Account,
            waypoint: Waypoint,
            allWaypoints: List<Waypoint>,
            match: Match,
            currentAccount: Account
    ) {
        binding.participantCallButton.setOnClickListener {
            sendCallAnalytics(waypoint, allWaypoints)
            SCIntent.goToCallPhone(context, driverAccount.phone)
        }
        binding.participantTextButton.setOnClickListener {
            sendTextAnalytics(waypoint, allWaypoints)
            // The match mode decides the text action. In driver mode a quick-text action sheet
            // opens and a view event is logged. In any other mode the messaging app opens with the
            // driver's number.
            if (match.mode == Match.MatchMode.driver) {
                ActionSheet.showQuickTextFromItineraryScreen(activity,
                        listOf(driverAccount.phone),
                        currentAccount.firstName,
                        waypoint,
                        allWaypoints,
                        activity.supportFragmentManager)
                ScoopAnalytics.sendViewQuickTextOptionsItineraryActionEvent(waypoint, allWaypoints)
            } else {
                SCIntent.goToTextMessage(activity, listOf(driverAccount.phone))
            }
        }
        binding.contactCarpoolersButton.setOnClickListener {
            // The fragment wraps the view before init fills it, and the dismiss button is wired to
            // that same fragment, so tapping it closes the sheet it sits in.
            val contactView = ContactCarpoolersBottomSheet(context)
            val fragment = RoundedBottomSheetDialogFragment.newInstance(contactView)
            contactView.init(match, currentAccount)
            contactView.binding.dismissButton.setOnClickListener { fragment.dismiss() }
            fragment.show(activity.supportFragmentManager, "CONTACT_CARPOOLERS")
        }
    }

    /**
     * Applied to three-person matches: it replaces the per-driver call and text buttons with one
     * button that opens the contact sheet for all carpoolers.
     */
    private fun showContactButtons() {
        binding.contactCarpoolersButton.visibility = View.VISIBLE
        binding.participantCallButton.visibility = View.GONE
        binding.participantTextButton.visibility = View.GONE
    }

    private fun showDriverInformation(driverAccount: Account?) {
        // With a null account the name text is set to null, and the plate and vehicle fields
        // become empty strings.
        binding.participantName.text = driverAccount?.firstName
        binding.licensePlate.text = getVehiclePlate(driverAccount)
        binding.vehicleModel.text = getVehicleDescription(driverAccount)
    }

    private fun showPhoneIfAvailable(driverAccount: Account) {
        // INVISIBLE rather than GONE keeps the buttons' space in the layout when the driver has no
        // phone number.
        if (TextUtils.isEmpty(driverAccount.phone)) {
            binding.participantCallButton.visibility = View.INVISIBLE
            binding.participantTextButton.visibility = View.INVISIBLE
        } else {
            binding.participantCallButton.visibility = View.VISIBLE
            binding.participantTextButton.visibility = View.VISIBLE
        }
    }

    fun display(
            activity: AppCompatActivity,
            waypoint: Waypoint,
            allWaypoints: List<Waypoint>,
            match: Match,
            currentAccount: Account
    ) {
        // The driver is looked up in match.waypoints. allWaypoints is used here only for analytics
        // and the quick-text sheet.
        val waypoints = match.waypoints
        val driverAccount = Waypoint.getDriverAccountFromWaypoints(waypoints)
        // setUser receives the account even when it is null. The verified mark is updated only for
        // a non-null driver, so otherwise it keeps its previous visibility.
        binding.userImageLayout.setUser(driverAccount)
        if (driverAccount != null) {
            binding.verifiedCheck.visibility =
                    if (driverAccount.isEmailVerified) View.VISIBLE else View.GONE
        }
        showDriverInformation(driverAccount)
        if (driverAccount != null) showPhoneIfAvailable(driverAccount)
        if (driverAccount != null) setListeners(activity, driverAccount, waypoint, allWaypoints, match, currentAccount)
        // This runs after showPhoneIfAvailable, so for three-person matches it sets the call and
        // text buttons to GONE regardless of whether a phone number exists.
        if (match.isThreePerson) showContactButtons()
    }

    companion object {
        /**
         * Click handlers of CellClickListener, BottomSheetActionClickListener and
         * RoundedSheetClickListener; they do what the button listeners set in setListeners do.
         */
        @JvmStatic
        fun onCallClicked(cell: RiderCell, waypoint: Waypoint, allWaypoints: List<Waypoint>, driverAccount: Account, view: View) {
            cell.sendCallAnalytics(waypoint, allWaypoints)
            SCIntent.goToCallPhone(cell.context, driverAccount.phone)
        }

        @JvmStatic
        fun onTextClicked(cell: RiderCell, waypoint: Waypoint, allWaypoints: List<Waypoint>, driverAccount: Account, match: Match, activity: AppCompatActivity, currentAccount: Account, view: View) {
            cell.sendTextAnalytics(waypoint, allWaypoints)
            if (match.mode == Match.MatchMode.driver) {
                ActionSheet.showQuickTextFromItineraryScreen(activity,
                        listOf(driverAccount.phone),
                        currentAccount.firstName,
                        waypoint,
                        allWaypoints,
                        activity.supportFragmentManager)
                ScoopAnalytics.sendViewQuickTextOptionsItineraryActionEvent(waypoint, allWaypoints)
            } else {
                SCIntent.goToTextMessage(activity, listOf(driverAccount.phone))
            }
        }

        @JvmStatic
        fun onContactCarpoolersClicked(cell: RiderCell, match: Match, currentAccount: Account, activity: AppCompatActivity, view: View) {
            val contactView = ContactCarpoolersBottomSheet(cell.context)
            val fragment = RoundedBottomSheetDialogFragment.newInstance(contactView)
            contactView.init(match, currentAccount)
            contactView.binding.dismissButton.setOnClickListener { fragment.dismiss() }
            fragment.show(activity.supportFragmentManager, "CONTACT_CARPOOLERS")
        }

        @JvmStatic
        fun onBottomSheetClick(fragment: RoundedBottomSheetDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
