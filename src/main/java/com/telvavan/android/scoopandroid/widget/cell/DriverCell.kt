/*
 * Renders one itinerary row from the driver's side of a trip. display fills in the avatar, name,
 * address and button visibility, then attaches the call, text and directions listeners; no tap
 * does anything until it has run. Each companion click handler first sends an analytics event
 * built from the whole waypoint list and then launches a phone, messaging or map intent. The
 * directions button opens a bottom-sheet menu offering this stop or the full route.
 * sendAnalyticsForDirectionsButton posts a check after layout that reports whether the directions
 * button really shows on screen.
 */
package com.telvavan.android.scoopandroid.widget.cell

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.common.collect.Maps
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.CellDriverBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.TripItineraryUtil
import com.telvavan.android.scoopandroid.widget.view.ActionSheet
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuDialog
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Address
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.Waypoint
import java.util.ArrayList
import java.util.Arrays
import kotlin.jvm.JvmOverloads

class DriverCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout during construction, so every view in the binding
     * exists before display runs.
     */
    private val binding = CellDriverBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Width and height stay zero until the view has been measured and laid out, so this is false
     * before the first layout pass.
     */
    private fun doesViewHaveSize(view: View?): Boolean {
        return view != null && view.width > 0 && view.height > 0
    }

    /**
     * INVISIBLE rather than GONE, so the buttons keep their space in the row.
     */
    private fun hidePhone() {
        binding.participantCallButton.visibility = INVISIBLE
        binding.participantTextButton.visibility = INVISIBLE
    }

    /**
     * The rect comes from getGlobalVisibleRect and is then intersected with the full display size,
     * so the result is true when that rect overlaps the screen at all. intersect also shrinks the
     * rect in place, which has no effect here because the rect is discarded.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)
        val button_globalRect = viewRect
        val screenRect = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        return button_globalRect.intersect(screenRect)
    }

    /**
     * Checks only the view's own flag, so a VISIBLE view inside a hidden parent still counts as
     * visible.
     */
    private fun isViewVisible(view: View?): Boolean {
        return view != null && view.visibility == VISIBLE
    }

    /**
     * Example: for start A, pickup B, pickup B2 similar to B, then dropoff C, the kept list is B,
     * C. C is removed as the final destination, and B is passed as the only intermediate stop.
     */
    private fun launchFullRouteDirections(allWaypoints: List<Waypoint>) {
        val properties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.itineraryAction.buttonPress.directionsSelectionGooglemapsFullroute(
                        properties.isActive, properties.minutesBeforeTrip))

        // Build up the list of destinations.
        val waypoints = ArrayList<Address>()
        // Only the most recently kept address is compared, so A, B, A keeps all three. Start
        // waypoints never update it.
        var previousWaypointAddress: Address? = null
        for (waypoint in allWaypoints) {
            // Ignore the initial starting point.
            if (waypoint.action === Waypoint.WaypointAction.start) {
                continue
            }

            val waypointAddress = waypoint.address

            // Skip addresses very similar to the previous one.
            if (previousWaypointAddress != null && waypointAddress.isSimilar(previousWaypointAddress)) {
                continue
            }

            previousWaypointAddress = waypointAddress
            waypoints.add(waypointAddress!!)
        }

        // Take the last one as the final destination.
        val finalDestination = waypoints.removeAt(waypoints.size - 1)

        // Launch directions.
        SCIntent.goToDirections(getContext(), finalDestination, waypoints)
    }

    /**
     * Routes straight to the tapped stop's address with no intermediate waypoints. Analytics is
     * sent first.
     */
    private fun launchThisStopDirections(waypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val properties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.itineraryAction.buttonPress.directionsSelectionGooglemapsSinglestop(
                        properties.isActive, properties.minutesBeforeTrip))
        SCIntent.goToDirections(context, waypoint.address)
    }

    /**
     * The active flag and the minutes before the trip come from the whole list. The contact value
     * is derived from the tapped waypoint within that list.
     */
    private fun sendCallAnalytics(waypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val properties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        val contact = ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(waypoint, allWaypoints)
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.itineraryAction.buttonPress.call(
                        contact, properties.isActive, properties.minutesBeforeTrip))
    }

    /**
     * Same inputs as the call event, but sent as a message event.
     */
    private fun sendTextAnalytics(waypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val properties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
        val contact = ScoopAnalytics.getUserContactedTrackingValueFromWaypoint(waypoint, allWaypoints)
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.itineraryAction.buttonPress.message(
                        contact, properties.isActive, properties.minutesBeforeTrip))
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling display again rebinds the
     * buttons to the new waypoint. mode, activity and currentAccount matter only for the text
     * button.
     */
    private fun setListeners(activity: AppCompatActivity, account: Account, waypoint: Waypoint, allWaypoints: List<Waypoint>, mode: Match.MatchMode, currentAccount: Account) {
        binding.participantCallButton.setOnClickListener { onCallClicked(this, waypoint, allWaypoints, account, it) }
        binding.participantTextButton.setOnClickListener { onTextClicked(this, waypoint, allWaypoints, account, mode, activity, currentAccount, it) }
        binding.participantDirectionsButton.setOnClickListener { onDirectionsClicked(allWaypoints, waypoint, this, activity, it) }
    }

    private fun showDirections() {
        binding.participantDirectionsButton.visibility = VISIBLE
    }

    /**
     * The dismiss listener is looked up under the same tag the dialog is shown with, which lets a
     * menu selection close this sheet.
     */
    private fun showDirectionsActionSheet(context: AppCompatActivity, currentWaypoint: Waypoint, allWaypoints: List<Waypoint>) {
        val dismissDialogListener = ActionSheet.getAutoDismissDialogListener(TAG_DIRECTIONS_BOTTOM_SHEET, context.supportFragmentManager)
        val directions = BottomMenuBuilder()
        val builder = directions.sheet(R.menu.menu_direction_selection)
            .setOnItemClickListener { menuItemId ->
                onDirectionsOptionSelected(this, currentWaypoint, allWaypoints, dismissDialogListener, menuItemId)
            }
            .setShouldShowNextButtons(false)
        val dialog: DialogFragment = builder.build(context.menuInflater, getContext())
        dialog.show(context.supportFragmentManager, TAG_DIRECTIONS_BOTTOM_SHEET)
    }

    /**
     * TextUtils.isEmpty treats a null phone the same as an empty one, so either case hides both
     * the call and text buttons.
     */
    private fun showPhoneIfAvailable(account: Account) {
        if (TextUtils.isEmpty(account.phone)) {
            binding.participantCallButton.visibility = View.INVISIBLE
            binding.participantTextButton.visibility = View.INVISIBLE
        } else {
            binding.participantCallButton.visibility = VISIBLE
            binding.participantTextButton.visibility = VISIBLE
        }
    }

    /**
     * Only the three driver-side participant types change the cell. Any other type leaves the
     * views and earlier listeners as they were. The two Other cases behave identically. DropoffMe
     * shows the localized you label and hides the phone buttons, yet it still attaches listeners
     * to those hidden buttons.
     */
    fun display(activity: AppCompatActivity, waypoint: Waypoint, allWaypoints: List<Waypoint>, mode: Match.MatchMode, currentAccount: Account, participantType: TripItineraryUtil.ParticipantCellType) {
        binding.userImageLayout.setUser(waypoint.account)
        // Uses GONE, so an unverified account takes no space for the check mark.
        binding.verifiedCheck.visibility = if (waypoint.account.isEmailVerified()) VISIBLE else GONE
        if (participantType is TripItineraryUtil.ParticipantCellType.AsDriverPickupOther) {
            binding.participantName.text = waypoint.account.firstName
            binding.participantAddress.visibility = VISIBLE
            binding.participantAddress.text = waypoint.address.displayStringWrapped()
            showPhoneIfAvailable(waypoint.account)
            showDirections()
            setListeners(activity, waypoint.account, waypoint, allWaypoints, mode, currentAccount)
        } else if (participantType is TripItineraryUtil.ParticipantCellType.AsDriverDropoffOther) {
            binding.participantName.text = waypoint.account.firstName
            binding.participantAddress.visibility = VISIBLE
            binding.participantAddress.text = waypoint.address.displayStringWrapped()
            showPhoneIfAvailable(waypoint.account)
            showDirections()
            setListeners(activity, waypoint.account, waypoint, allWaypoints, mode, currentAccount)
        } else if (participantType is TripItineraryUtil.ParticipantCellType.AsDriverDropoffMe) {
            binding.participantName.text = context.getString(R.string.itinerary_you)
            binding.participantAddress.visibility = VISIBLE
            binding.participantAddress.text = waypoint.address.displayStringWrapped()
            hidePhone()
            showDirections()
            setListeners(activity, waypoint.account, waypoint, allWaypoints, mode, currentAccount)
        }
    }

    /**
     * Posting to the button's message queue defers the check until after the pending layout pass,
     * so size and position are real. match must be non-null by the time the runnable runs.
     */
    fun sendAnalyticsForDirectionsButton(match: Match?) {
        binding.participantDirectionsButton.post { trackDirectionsButtonVisibility(this, match!!) }
    }

    companion object {

        const val TAG_DIRECTIONS_BOTTOM_SHEET = "TAG_DIRECTIONS_BOTTOM_SHEET"

        /**
         * Any other menu id launches nothing but still dismisses the sheet.
         */
        private fun onDirectionsOptionSelected(cell: DriverCell, waypoint: Waypoint, allWaypoints: List<Waypoint>, listener: BottomMenuDialog.ShouldDismissListener, menuItemId: Int) {
            if (menuItemId == R.id.directions_thisstop) {
                cell.launchThisStopDirections(waypoint, allWaypoints)
            } else if (menuItemId == R.id.directions_fullroute) {
                cell.launchFullRouteDirections(allWaypoints)
            }
            listener.shouldDismiss()
        }

        @JvmStatic
        fun onCallClicked(cell: DriverCell, waypoint: Waypoint, allWaypoints: List<Waypoint>, account: Account, view: View) {
            cell.sendCallAnalytics(waypoint, allWaypoints)
            // Dials the account passed in, which display always sets to the tapped waypoint's own
            // account.
            SCIntent.goToCallPhone(cell.context, account.phone)
        }

        @JvmStatic
        fun onTextClicked(cell: DriverCell, waypoint: Waypoint, allWaypoints: List<Waypoint>, account: Account, mode: Match.MatchMode, activity: AppCompatActivity, currentAccount: Account, view: View) {
            cell.sendTextAnalytics(waypoint, allWaypoints)
            // A one-element list holding the tapped participant's phone number, as the text
            // helpers take a list.
            val phoneNumbers = Arrays.asList(account.phone)
            // In driver mode the user gets a quick-text action sheet using the current user's
            // first name, plus an extra analytics event. Any other mode opens the messaging app
            // directly.
            if (mode === Match.MatchMode.driver) {
                ActionSheet.showQuickTextFromItineraryScreen(activity, phoneNumbers, currentAccount.firstName, waypoint, allWaypoints, activity.supportFragmentManager)
                ScoopAnalytics.sendViewQuickTextOptionsItineraryActionEvent(waypoint, allWaypoints)
            } else {
                SCIntent.goToTextMessage(activity, phoneNumbers)
            }
        }

        /**
         * Each visibility test is recorded separately and again combined in is_showing, together
         * with raw coordinates and display size, so reports can tell which test failed.
         * should_show is true only for a driver-mode match.
         */
        private fun trackDirectionsButtonVisibility(cell: DriverCell, match: Match) {
            // getLocationOnScreen writes x into index 0 and y into index 1.
            val loc = IntArray(2)
            cell.binding.participantDirectionsButton.getLocationOnScreen(loc)
            val trackedProperties = Maps.newHashMap<String, Any>()
            trackedProperties["is_view_visible"] = cell.isViewVisible(cell.binding.participantDirectionsButton)
            trackedProperties["has_size"] = cell.doesViewHaveSize(cell.binding.participantDirectionsButton)
            trackedProperties["on_screen"] = cell.isViewOnScreen(cell.binding.participantDirectionsButton)
            // Recomputes all three tests instead of reusing the values stored above; all must hold
            // for is_showing to be true.
            trackedProperties["is_showing"] = cell.isViewVisible(cell.binding.participantDirectionsButton) && cell.doesViewHaveSize(cell.binding.participantDirectionsButton) && cell.isViewOnScreen(cell.binding.participantDirectionsButton)
            trackedProperties["x_coord"] = loc[0]
            trackedProperties["y_coord"] = loc[1]
            trackedProperties["screen_width"] = cell.resources.displayMetrics.widthPixels
            trackedProperties["screen_height"] = cell.resources.displayMetrics.heightPixels
            trackedProperties["should_show"] = match.mode === Match.MatchMode.driver
            trackedProperties["trip_match_id"] = match.serverId
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent("itinerary_action", "view_action", "directions_icon_visibility", null, trackedProperties))
        }

        @JvmStatic
        fun onDirectionsClicked(allWaypoints: List<Waypoint>, waypoint: Waypoint, cell: DriverCell, activity: AppCompatActivity, view: View) {
            val properties = ScoopAnalytics.getActiveEventProperties(allWaypoints)
            // Reports the tapped waypoint's position in the full list, which is -1 if the list
            // does not contain an equal waypoint.
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.itineraryAction.buttonPress.directions(
                            allWaypoints.indexOf(waypoint), properties.isActive, properties.minutesBeforeTrip))
            // The analytics event goes out before the sheet opens, so it is recorded even if no
            // option is chosen.
            cell.showDirectionsActionSheet(activity, waypoint, allWaypoints)
        }
    }
}
