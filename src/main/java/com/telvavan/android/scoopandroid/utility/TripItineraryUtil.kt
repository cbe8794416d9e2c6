package com.telvavan.android.scoopandroid.utility

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match
import com.telvavan.scoopapi.api.Match.MatchMode
import com.telvavan.scoopapi.api.TripMatchAssignment
import com.telvavan.scoopapi.api.Waypoint
import com.telvavan.scoopapi.time.InstantAndTimeZone
import com.telvavan.scoopapi.time.ScoopTimeUtils
import com.telvavan.scoopapi.time.ScoopTimeZone
import java.util.ArrayDeque

object TripItineraryUtil {

    /**
     * Each cell type carries the arguments for its description and a default string resource,
     * which getDescriptionFromParticipantType formats.
     */
    sealed class ParticipantCellType {
        data class AsDriverDropoffMe(
            @StringRes val descriptionResource: Int = R.string.itinerary_driver_arrival,
        ) : ParticipantCellType()

        data class AsDriverDropoffOther(
            @StringRes val descriptionResource: Int = R.string.itinerary_driver_dropoff,
        ) : ParticipantCellType()

        data class AsDriverPickupOther(
            val pickupTime: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_driver_pickup,
        ) : ParticipantCellType()

        data class AsPassengerDropoffMe(
            val destination: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_passenger_arrived_at_destination,
        ) : ParticipantCellType()

        data class AsPassengerDropoffOther(
            val passengerName: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_passenger_dropoff_other,
        ) : ParticipantCellType()

        data class AsPassengerPickupMe(
            val pickupTime: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_active_status_passenger_pickup,
        ) : ParticipantCellType()

        data class AsPassengerPickupOther(
            val passengerName: String,
            val pickupTime: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_passenger_pickup_other,
        ) : ParticipantCellType()

        data class AsPassengerTheDriver(
            val pickupTime: String,
            @StringRes val descriptionResource: Int = R.string.itinerary_active_status_passenger_pickup,
        ) : ParticipantCellType()

        object Unknown : ParticipantCellType()
    }

    /**
     * Creates the text which describes the action that should be carried out for this participant
     *
     * @param participantType The type of the participant
     * @param context The context for accessing resources
     * @return The description of the action as a descriptor string
     */
    @JvmStatic
    fun getDescriptionFromParticipantType(participantType: ParticipantCellType, context: Context): String? =
        when (participantType) {
            is ParticipantCellType.AsPassengerPickupMe ->
                String.format(context.resources.getString(participantType.descriptionResource, participantType.pickupTime))
            is ParticipantCellType.AsPassengerDropoffMe ->
                String.format(context.resources.getString(participantType.descriptionResource), participantType.destination)
            is ParticipantCellType.AsPassengerPickupOther ->
                String.format(
                    context.resources.getString(participantType.descriptionResource),
                    participantType.passengerName,
                    participantType.pickupTime
                )
            is ParticipantCellType.AsPassengerDropoffOther ->
                String.format(context.resources.getString(participantType.descriptionResource), participantType.passengerName)
            is ParticipantCellType.AsPassengerTheDriver ->
                String.format(context.resources.getString(participantType.descriptionResource), participantType.pickupTime)
            is ParticipantCellType.AsDriverPickupOther ->
                String.format(context.resources.getString(participantType.descriptionResource, participantType.pickupTime))
            is ParticipantCellType.AsDriverDropoffMe ->
                context.resources.getString(participantType.descriptionResource)
            is ParticipantCellType.AsDriverDropoffOther ->
                context.resources.getString(participantType.descriptionResource)
            // Unknown has no resource, so the description is empty rather than null.
            ParticipantCellType.Unknown -> ""
        }

    /**
     * Filters the list of waypoints according to the mode of the trip and the participant that is
     * currently observing the itinerary
     *
     * @param currentAccount The user who is currently observing the itinerary
     * @param waypoints All of the waypoints for this trip
     * @param mode Either MatchMode.driver if the current user is participating as a driver for this
     *             trip or MatchMode.passenger if the current user is participating as a passenger
     *             for this trip.
     * @return The list of waypoints as they should be filtered based on the passenger,
     *             and mode. The following describes what waypoints are expected
     *
     *
     *             For driver mode, all non-cancelled waypoints but the driver's own start are shown
     *
     *             For passenger mode, all non-cancelled waypoints from the first pickup up to and
     *             including the current user's last waypoint are returned.
     */
    @JvmStatic
    fun getFilterWaypointsForDisplay(currentAccount: Account, waypoints: List<Waypoint>, mode: MatchMode): List<Waypoint> {
        val filteredWaypoints: List<Waypoint>

        if (mode == MatchMode.passenger) {
            val nonCancelledWaypoints = waypoints.filter { !it.isCancelled }
            // The flag makes this filter stateful. Everything before the first non-cancelled
            // pickup is dropped, and once it is set, every later waypoint is kept, including that
            // pickup.
            var hasAddedFirstPickup = false
            val waypointsSinceFirstPickup = nonCancelledWaypoints.filter {
                if (hasAddedFirstPickup) {
                    return@filter true
                }
                if (it.action == Waypoint.WaypointAction.pickup) {
                    hasAddedFirstPickup = true
                }
                hasAddedFirstPickup
            }
            val currentRiderId = currentAccount.serverId
            filteredWaypoints = if (waypointsSinceFirstPickup.isNotEmpty()) {
                // indexOfLast gives -1 when the current account owns none of these waypoints, so
                // take(0) returns an empty list. For example, [pickupA, pickupMe, dropoffMe,
                // dropoffA] gives index 2 and keeps the first three.
                val lastOwnWaypointIndex = waypointsSinceFirstPickup.indexOfLast { waypoint ->
                    waypoint.account.serverId == currentRiderId
                }
                waypointsSinceFirstPickup.take(lastOwnWaypointIndex + 1)
            } else {
                // No non-cancelled pickup means nothing is shown to a passenger.
                emptyList()
            }
        } else {
            val nonCancelledWaypoints = waypoints.filter { !it.isCancelled }
            filteredWaypoints = nonCancelledWaypoints.filter {
                // Only the current user's own start is removed. Start waypoints of other accounts,
                // and every pickup and dropoff, stay.
                !(it.action == Waypoint.WaypointAction.start && currentAccount.serverId == it.account.serverId)
            }
        }
        return filteredWaypoints
    }

    @JvmStatic
    fun shouldShowRunningLateBanner(matchId: String, context: Context): Boolean {
        // The banner shows unless this match is one of the two most recently dismissed ones. After
        // two newer dismissals, an older match shows its banner again.
        return !getMatchListFromSharedPrefs(context).contains(matchId)
    }

    @JvmStatic
    fun addMatchToDismissedRunningLateBannerMatchesAndUpdateSharedPreferences(matchId: String, context: Context) {
        val preferences = context.getSharedPreferences(ITINERARY_KEY, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        var matches = getMatchListFromSharedPrefs(context).toList()
        // Newest id goes to the front and the oldest falls off, so at most two dismissed matches
        // are remembered. For example, stored "b;a" plus "c" becomes "c;b;a", then "c;b". An id
        // that is already stored is not checked for, so it can appear twice.
        val matchesDeque = ArrayDeque(matches)
        matchesDeque.addFirst(matchId)
        if (matchesDeque.size > 2) {
            matchesDeque.removeLast()
        }
        matches = matchesDeque.toList()
        // Stored as one ';'-joined string and read back with split(';'), so a match id must not
        // contain ';' or it will not match on the next read.
        editor.putString(MATCHES_KEY, TextUtils.join(";", matches))
        editor.apply() // this applies the changes asynchronously. Shared prefs won't be synchronously written to disk
    }

    private fun getMatchListFromSharedPrefs(context: Context): Array<String> {
        val sharedPrefs = context.getSharedPreferences(ITINERARY_KEY, Context.MODE_PRIVATE)
        val savedMatches = sharedPrefs.getString(MATCHES_KEY, "") ?: ""
        // Splitting an empty string would give one empty entry, so an empty or missing value is
        // turned into an empty array instead.
        return if (savedMatches.isNotEmpty()) {
            savedMatches.split(';').toTypedArray()
        } else {
            arrayOf()
        }
    }

    /**
     * Returns the participant type that identifies the role of this participant
     *
     * @param waypoint The waypoint associated with the participant
     * @param allWaypoints Read-only list of all waypoints relevant to this trip (includes the provided waypoint)
     * @param me The current account, as identified by the person opening the itinerary
     * @param mode Driver or passenger, indicating the current user's participation
     * @return The participant type for this waypoint
     */
    @JvmStatic
    fun getParticipantType(
        waypoint: Waypoint,
        allWaypoints: List<Waypoint>,
        me: Account,
        mode: MatchMode,
    ): ParticipantCellType {
        // In driver mode every non-pickup action, including start, maps to a dropoff type.
        if (mode == MatchMode.driver) {
            return if (waypoint.action == Waypoint.WaypointAction.pickup) {
                ParticipantCellType.AsDriverPickupOther(getPickupTimeText(waypoint, allWaypoints))
            } else {
                if (waypoint.account.serverId == me.serverId) {
                    ParticipantCellType.AsDriverDropoffMe()
                } else {
                    ParticipantCellType.AsDriverDropoffOther()
                }
            }
        }

        if (mode == MatchMode.passenger) {
            return if (waypoint.action == Waypoint.WaypointAction.start) {
                ParticipantCellType.AsPassengerTheDriver(getPickupTimeText(waypoint, allWaypoints))
            } else if (waypoint.action == Waypoint.WaypointAction.pickup) {
                if (waypoint.account.serverId == me.serverId) {
                    ParticipantCellType.AsPassengerPickupMe(getPickupTimeText(waypoint, allWaypoints))
                } else {
                    ParticipantCellType.AsPassengerPickupOther(
                        waypoint.account.firstName,
                        getPickupTimeText(waypoint, allWaypoints),
                    )
                }
            } else {
                if (waypoint.account.serverId == me.serverId) {
                    ParticipantCellType.AsPassengerDropoffMe(AddressLabelUtil.getLabel(waypoint.address))
                } else {
                    ParticipantCellType.AsPassengerDropoffOther(waypoint.account.firstName)
                }
            }
        }

        // Reached for any mode other than driver or passenger, and it renders as an empty
        // description.
        return ParticipantCellType.Unknown
    }

    fun getLateTextMessageString(
        lateTextMessageViewId: Int,
        context: Context,
        currentAccount: Account?,
    ): String {
        // All three rows share one template. The first argument is the minutes text and the second
        // is the first name, which is null when there is no current account.
        val lateTextMessageString: String = when (lateTextMessageViewId) {
            R.id.late_row_5_min -> String.format(
                context.getString(R.string.itinerary_quick_mins_late_text),
                context.getString(R.string.itinerary_5_mins_late),
                currentAccount?.firstName,
            )

            R.id.late_row_10_min -> String.format(
                context.getString(R.string.itinerary_quick_mins_late_text),
                context.getString(R.string.itinerary_10_mins_late),
                currentAccount?.firstName,
            )

            R.id.late_row_15_min -> String.format(
                context.getString(R.string.itinerary_quick_mins_late_text),
                context.getString(R.string.itinerary_15_mins_late),
                currentAccount?.firstName,
            )

            else -> {
                // An unrecognised row id is logged and gives an empty message instead of throwing.
                ScoopLog.logError(
                    "Unexpected late text message option id",
                    mapOf("option_id" to lateTextMessageViewId.toString()),
                )
                ""
            }
        }
        return lateTextMessageString
    }

    /**
     * Retrieve the phone numbers of riders and drivers excluding the current account from the match.
     *
     * This function extracts the phone numbers of the riders and driver (participants)
     * in a given match. It filters out the current account's assignment, ensuring that
     * only the other participants' phone numbers are included in the returned list.
     *
     * @param match The match object containing information about the riders and driver.
     * @param currentAccount The account object representing the current user.
     * @return A list of phone numbers of the other participants in the match.
     */
    fun getPhoneNumbersFromMatch(match: Match?, currentAccount: Account?): List<String> {
        // The set keeps a number shared by several participants only once, and it keeps first-seen
        // order.
        val phoneNumbersSet = mutableSetOf<String>()
        // A null match returns no numbers.
        val assignments: List<TripMatchAssignment> = match?.nonRemovedAssignments ?: return emptyList()
        // With a null current account, only assignments whose serverId is null are excluded, so in
        // practice every participant is kept.
        val otherParticipants = assignments.filter { assignment ->
            assignment.account.serverId != currentAccount?.serverId
        }
        // Extract phone numbers from all the other participants and add them to the set
        otherParticipants.forEach { participant ->
            phoneNumbersSet.add(participant.account.phone)
        }
        return phoneNumbersSet.toList()
    }

    /**
     * Get the formatted pickup time to display next to the pickup waypoint.
     *
     * @param waypoint The waypoint to create a passenger pickup time label for.
     * @param allWayPoints The list of all waypoints for the trip.
     *
     * @return The formatted pickup time.
     */
    private fun getPickupTimeText(
        waypoint: Waypoint,
        allWayPoints: List<Waypoint>,
    ): String {
        // The zone is chosen from the whole trip at the pickup stage, so every pickup label on the
        // trip uses the same zone, not each waypoint's own.
        val scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(allWayPoints, ScoopTimeZone.WaypointStage.PICK_UP)
        return ScoopTimeUtils.displayTimeHHMMA(InstantAndTimeZone(waypoint.estimatedDeparture, scoopTimeZone))
    }

    /**
     * Name of the private preferences file. MATCHES_KEY holds the ';'-joined list of dismissed
     * running-late banner match ids.
     */
    private const val ITINERARY_KEY = "ITINERARY_KEY"
    private const val MATCHES_KEY = "MATCHES_KEY"
}
